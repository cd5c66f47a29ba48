/*
 * A sword-based tool that uses the same crafting remainder rule as FDConsumableItem, so it is
 * handed back one step further along in m_41773_ each time it is used in a recipe.
 */
package com.dallanix.fracdustry.common.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraftforge.common.extensions.IForgeItem;

public class FDConsumableTool extends SwordItem implements IForgeItem {
    public FDConsumableTool(Tier tier, int attackDamage, float attackSpeed, Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);
    }


    @Override
    public boolean m_41470_() {
        return true;
    }

    public ItemStack getContainerItem(ItemStack itemstack) {
        // A new stack is built rather than copying the input, so only the value set on the next
        // line carries over from the consumed stack.
        ItemStack remainder = new ItemStack(this);
        remainder.m_41721_(itemstack.m_41773_()+1);
        // Using >= instead of == also covers an input that already sits at or past m_41776_.
        if (remainder.m_41773_() >= remainder.m_41776_()) {
            return ItemStack.f_41583_;
        }
        return remainder;
    }
}
