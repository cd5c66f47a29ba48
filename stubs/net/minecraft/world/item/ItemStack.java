// Stand-in for Minecraft's ItemStack: an item, a count, damage and NBT, with the item's capabilities.
package net.minecraft.world.item;

import java.util.Objects;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null, 0);

    private final Item item;
    private int count;
    private CompoundTag tag;
    private ICapabilityProvider capabilities;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public boolean m_41619_() { return item == null || item == Items.AIR || count <= 0; }

    public Item m_41720_() { return m_41619_() ? Items.AIR : item; }

    public int m_41613_() { return m_41619_() ? 0 : count; }

    public void m_41764_(int count) { this.count = count; }

    public void m_41769_(int amount) { count += amount; }

    public void m_41774_(int amount) { count -= amount; }

    public ItemStack m_41620_(int amount) {
        int taken = Math.min(amount, m_41613_());
        ItemStack split = m_41777_();
        split.m_41764_(taken);
        m_41774_(taken);
        return split;
    }

    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) copy.tag = m_41739_(new CompoundTag()).m_128469_("tag");
        return copy;
    }

    public int m_41741_() { return m_41720_().m_41459_(); }

    public int m_41776_() { return m_41720_().m_41462_(); }

    /**
     * Ignores an Unbreakable tag, which makes Minecraft treat a stack as not damageable.
     */
    public boolean m_41763_() { return !m_41619_() && m_41776_() > 0; }

    public int m_41773_() { return tag == null ? 0 : tag.m_128451_("Damage"); }

    public void m_41721_(int damage) { m_41784_().m_128405_("Damage", Math.max(0, damage)); }

    public boolean m_41790_() { return m_41720_().m_5812_(this); }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public boolean m_41656_(ItemStack other) { return !other.m_41619_() && other.m_41720_() == m_41720_(); }

    public static boolean m_150942_(ItemStack a, ItemStack b) {
        return a.m_41720_() == b.m_41720_() && Objects.equals(a.tag, b.tag);
    }

    public CompoundTag m_41739_(CompoundTag out) {
        out.m_128359_("id", String.valueOf(m_41720_().getRegistryName()));
        // Count is stored as an int here, where Minecraft writes it as a byte.
        out.m_128405_("Count", m_41613_());
        if (tag != null) out.m_128365_("tag", tag);
        return out;
    }

    public static ItemStack m_41712_(CompoundTag in) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(in.m_128461_("id")));
        if (item == null) return f_41583_;
        ItemStack stack = new ItemStack(item, in.m_128451_("Count"));
        if (in.m_128441_("tag")) stack.tag = in.m_128469_("tag");
        return stack;
    }

    public <T> LazyOptional<T> getCapability(Capability<T> cap) { return getCapability(cap, null); }

    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (m_41619_()) return LazyOptional.empty();
        // Capabilities are made on the first query, with no saved data, and neither copies nor
        // saves carry them, unlike Forge, which builds them with the stack and saves them.
        if (capabilities == null) capabilities = item.initCapabilities(this, null);
        return capabilities == null ? LazyOptional.empty() : capabilities.getCapability(cap, side);
    }

    @Override
    public String toString() { return m_41613_() + " " + m_41720_().getRegistryName(); }
}
