/*
 * An item whose crafting remainder is a fresh copy of itself with its m_41773_ value one higher,
 * or ItemStack.f_41583_ once that value reaches m_41776_.
 */
package com.dallanix.fracdustry.common.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class FDConsumableItem extends Item {

    public FDConsumableItem(Properties properties) {
        super(properties);
    }

    public boolean m_41470_(){
        return true;
    }
    public ItemStack getContainerItem(ItemStack itemstack) {
        ItemStack remainder = new ItemStack(this);
        // Example: with m_41776_ at 10, an input at 8 leaves a remainder at 9, while an input at 9
        // reaches 10 and returns ItemStack.f_41583_.
        remainder.m_41721_(itemstack.m_41773_()+1);
        if (remainder.m_41773_() >= remainder.m_41776_()) {
            return ItemStack.f_41583_;
        }
        return remainder;
    }
}
