// Stand-in for Forge's ForgeHooks: fuel burn times and crafting remainders.
package net.minecraftforge.common;

import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeType;

public class ForgeHooks {
    private static final Map<Item, Integer> FUEL = Map.of(Items.COAL, 1600);

    public static int getBurnTime(ItemStack stack, RecipeType<?> recipeType) {
        if (stack.m_41619_()) return 0;
        int burnTime = stack.m_41720_().getBurnTime(stack, recipeType);
        return burnTime == -1 ? FUEL.getOrDefault(stack.m_41720_(), 0) : burnTime;
    }

    /** What a crafting grid keeps in place of the stack after a craft. */
    public static ItemStack getContainerItem(ItemStack stack) {
        if (!stack.m_41720_().hasContainerItem(stack)) return ItemStack.f_41583_;
        ItemStack left = stack.m_41720_().getContainerItem(stack);
        return left.m_41763_() && left.m_41773_() > left.m_41776_() ? ItemStack.f_41583_ : left;
    }
}
