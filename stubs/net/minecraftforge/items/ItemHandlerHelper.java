// Stand-in for Forge's ItemHandlerHelper: inserting into and extracting from one slot of a handler.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

/**
 * Forge's helper has no per-slot insert or extract; these copy ItemStackHandler's slot logic but
 * skip its slot range check.
 */
public class ItemHandlerHelper {
    public static ItemStack copyStackWithSize(ItemStack stack, int size) {
        if (size == 0) return ItemStack.f_41583_;
        ItemStack copy = stack.m_41777_();
        copy.m_41764_(size);
        return copy;
    }

    public static ItemStack insert(IItemHandlerModifiable handler, int slot, ItemStack stack, boolean simulate) {
        if (stack.m_41619_()) return ItemStack.f_41583_;
        if (!handler.isItemValid(slot, stack)) return stack;
        ItemStack existing = handler.getStackInSlot(slot);
        int limit = Math.min(handler.getSlotLimit(slot), stack.m_41741_());
        if (!existing.m_41619_()) {
            if (!ItemStack.m_150942_(stack, existing)) return stack;
            limit -= existing.m_41613_();
        }
        if (limit <= 0) return stack;
        boolean reachedLimit = stack.m_41613_() > limit;
        if (!simulate) {
            if (existing.m_41619_()) {
                handler.setStackInSlot(slot, reachedLimit ? copyStackWithSize(stack, limit) : stack);
            } else {
                existing.m_41769_(reachedLimit ? limit : stack.m_41613_());
                handler.setStackInSlot(slot, existing);
            }
        }
        return reachedLimit ? copyStackWithSize(stack, stack.m_41613_() - limit) : ItemStack.f_41583_;
    }

    public static ItemStack extract(IItemHandlerModifiable handler, int slot, int amount, boolean simulate) {
        ItemStack existing = handler.getStackInSlot(slot);
        if (amount == 0 || existing.m_41619_()) return ItemStack.f_41583_;
        int taken = Math.min(amount, Math.min(existing.m_41613_(), existing.m_41741_()));
        if (!simulate) handler.setStackInSlot(slot, copyStackWithSize(existing, existing.m_41613_() - taken));
        return copyStackWithSize(existing, taken);
    }
}
