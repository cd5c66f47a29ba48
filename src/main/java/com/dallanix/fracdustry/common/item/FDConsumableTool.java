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

    /**
     * This repeats the step in FDConsumableItem because this class extends SwordItem instead. The
     * stack is built fresh from this item, so other data on the input stack is not carried over.
     */
    public ItemStack getContainerItem(ItemStack itemstack) {
        ItemStack dustinstack = new ItemStack(this);
        dustinstack.m_41721_(itemstack.m_41773_()+1);
        if (dustinstack.m_41773_() >= dustinstack.m_41776_()) {
            return ItemStack.f_41583_;
        }
        return dustinstack;
    }
}
