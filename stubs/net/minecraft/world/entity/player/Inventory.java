// Stand-in for Minecraft's Inventory: the player's 36 slots, hotbar first.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final Player f_35978_;
    public int f_35977_;

    public Inventory(Player player) { this.f_35978_ = player; }

    /**
     * Only the 36 main slots; the game adds armour and offhand, 41 in all.
     */
    @Override
    public int m_6643_() { return f_35974_.size(); }

    @Override
    public ItemStack m_8020_(int slot) { return f_35974_.get(slot); }

    @Override
    public void m_6836_(int slot, ItemStack stack) { f_35974_.set(slot, stack); }

    @Override
    public ItemStack m_7407_(int slot, int count) { return f_35974_.get(slot).m_41620_(count); }
}
