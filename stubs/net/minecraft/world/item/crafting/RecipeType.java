// Stand-in for Minecraft's RecipeType: a kind of recipe, registered by id.
package net.minecraft.world.item.crafting;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

public interface RecipeType<T extends Recipe<?>> {
    RecipeType<SmeltingRecipe> f_44108_ = m_44119_("smelting");

    static <T extends Recipe<?>> RecipeType<T> m_44119_(String name) {
        return Registry.m_122965_(Registry.f_122864_, new ResourceLocation(name), new RecipeType<T>() {
            @Override
            public String toString() { return name; }
        });
    }
}
