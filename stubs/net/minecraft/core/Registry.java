// Stand-in for Minecraft's vanilla Registry: ids to entries, here only the recipe types.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeType;

public class Registry<T> {
    /**
     * Only the recipe-type registry is present here, unlike the game, which also holds the block,
     * item and other registries.
     */
    public static final Registry<RecipeType<?>> f_122864_ = new Registry<>();

    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    public static <V, T extends V> T m_122965_(Registry<V> registry, ResourceLocation id, T value) {
        registry.entries.put(id, value);
        return value;
    }

    public Optional<T> m_6612_(ResourceLocation id) { return Optional.ofNullable(entries.get(id)); }

    public Map<ResourceLocation, T> entries() { return entries; }
}
