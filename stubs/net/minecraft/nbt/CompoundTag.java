// Stand-in for Minecraft's CompoundTag: named NBT values.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public Tag m_128365_(String key, Tag value) { return tags.put(key, value); }

    public void m_128405_(String key, int value) { tags.put(key, IntTag.m_128679_(value)); }

    /** A flag, kept as 1 or 0. */
    public void m_128379_(String key, boolean value) { m_128405_(key, value ? 1 : 0); }

    public void m_128359_(String key, String value) { tags.put(key, new StringTag(value)); }

    public Tag m_128423_(String key) { return tags.get(key); }

    public boolean m_128441_(String key) { return tags.containsKey(key); }

    public int m_128451_(String key) { return tags.get(key) instanceof IntTag tag ? tag.m_7047_() : 0; }

    public boolean m_128471_(String key) { return m_128451_(key) != 0; }

    public String m_128461_(String key) { return tags.get(key) instanceof StringTag tag ? tag.value() : ""; }

    public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }

    /**
     * The type argument is ignored, so any list under the key is returned; the game returns an
     * empty list when the element type differs.
     */
    public ListTag m_128437_(String key, int type) { return tags.get(key) instanceof ListTag tag ? tag : new ListTag(); }

    @Override
    public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }

    @Override
    public int hashCode() { return tags.hashCode(); }

    @Override
    public String toString() { return tags.toString(); }
}
