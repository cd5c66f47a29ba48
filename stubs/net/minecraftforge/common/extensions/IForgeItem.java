// Stand-in for Forge's IForgeItem: Forge's extra item behaviour.
package net.minecraftforge.common.extensions;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public interface IForgeItem {
    default boolean hasContainerItem(ItemStack stack) { return ((Item) this).m_41470_(); }

    default ItemStack getContainerItem(ItemStack stack) {
        return hasContainerItem(stack) ? new ItemStack(((Item) this).m_41469_()) : ItemStack.f_41583_;
    }

    default ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) { return null; }

    default int getBurnTime(ItemStack stack, RecipeType<?> recipeType) { return -1; }
}
