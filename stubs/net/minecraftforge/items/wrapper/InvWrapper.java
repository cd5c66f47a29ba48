// Stand-in for Forge's InvWrapper: a vanilla container seen as an item handler.
package net.minecraftforge.items.wrapper;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemHandlerHelper;

public class InvWrapper implements IItemHandlerModifiable {
    private final Container inventory;

    public InvWrapper(Container inventory) { this.inventory = inventory; }

    @Override
    public int getSlots() { return inventory.m_6643_(); }

    @Override
    public ItemStack getStackInSlot(int slot) { return inventory.m_8020_(slot); }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) { inventory.m_6836_(slot, stack); }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        return ItemHandlerHelper.insert(this, slot, stack, simulate);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        return ItemHandlerHelper.extract(this, slot, amount, simulate);
    }

    @Override
    public int getSlotLimit(int slot) { return inventory.m_6893_(); }

    /**
     * Always true in this stub, so any item goes into any slot; Forge's wrapper asks the
     * container's canPlaceItem.
     */
    @Override
    public boolean isItemValid(int slot, ItemStack stack) { return true; }
}
