// Stand-in for Forge's ForgeRegistry: entries of one kind by registry name.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> {
    private final String name;
    private final Class<?> type;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    ForgeRegistry(String name, Class<?> type) {
        this.name = name;
        this.type = type;
    }

    public void register(V value) {
        ResourceLocation id = ((ForgeRegistryEntry<?>) value).getRegistryName();
        if (id == null) throw new IllegalArgumentException("Can't register an entry without a name in " + name);
        if (entries.containsKey(id)) throw new IllegalArgumentException("Duplicate " + name + " entry " + id);
        entries.put(id, value);
    }

    /**
     * Unknown ids give null here; Forge gives the registry's default value, such as air for
     * blocks.
     */
    public V getValue(ResourceLocation id) { return entries.get(id); }

    public Map<ResourceLocation, V> entries() { return entries; }

    public Class<?> type() { return type; }

    public String name() { return name; }
}
