// Stand-in for Forge's ForgeRegistryEntry: an object that knows its registry name.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public abstract class ForgeRegistryEntry<V> {
    private ResourceLocation registryName;

    public final V setRegistryName(String name) { return setRegistryName(new ResourceLocation(name)); }

    @SuppressWarnings("unchecked")
    public final V setRegistryName(ResourceLocation name) {
        this.registryName = name;
        return (V) this;
    }

    public final ResourceLocation getRegistryName() { return registryName; }
}
