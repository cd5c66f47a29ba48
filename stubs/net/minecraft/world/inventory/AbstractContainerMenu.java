// Stand-in for Minecraft's AbstractContainerMenu: slots, synced data and vanilla shift-click moves.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
    public final int f_38840_;
    private final MenuType<?> menuType;
    private final List<ContainerData> dataSlots = new ArrayList<>();

    protected AbstractContainerMenu(MenuType<?> menuType, int windowId) {
        this.menuType = menuType;
        this.f_38840_ = windowId;
    }

    public MenuType<?> m_6772_() { return menuType; }

    /**
     * Only the index is set and the slot added; Minecraft also keeps last-sent copies of each slot
     * here for syncing to the client.
     */
    protected Slot m_38897_(Slot slot) {
        slot.f_40219_ = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    /**
     * The whole data object is kept; Minecraft instead adds one data slot per index of it.
     */
    protected void m_38884_(ContainerData data) { dataSlots.add(data); }

    /** Host: the data slots, in the order they were added. */
    public List<ContainerData> dataSlots() { return dataSlots; }

    /** Host: copies every data slot of the server's menu into this one, as the game syncs them each tick. */
    public void syncFrom(AbstractContainerMenu server) {
        for (int i = 0; i < dataSlots.size(); i++) {
            for (int j = 0; j < dataSlots.get(i).m_6499_(); j++) {
                dataSlots.get(i).m_8050_(j, server.dataSlots.get(i).m_6413_(j));
            }
        }
    }

    public abstract boolean m_6875_(Player player);

    public ItemStack m_7648_(Player player, int index) { return f_38839_.get(index).m_7993_(); }

    /** Host: a shift-click on a slot, repeated while it keeps moving the same item, as vanilla does. */
    public void shiftClick(Player player, int index) {
        ItemStack moved = m_7648_(player, index);
        while (!moved.m_41619_() && f_38839_.get(index).m_7993_().m_41656_(moved)) {
            moved = m_7648_(player, index);
        }
    }

    protected static boolean m_38889_(ContainerLevelAccess access, Player player, Block block) {
        return access.m_39299_((Level level, BlockPos pos) -> level.m_8055_(pos).m_60734_() == block
                && player.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5) <= 64.0, true);
    }

    /**
     * The merge pass runs even for stacks that can't stack, which Minecraft skips; with a limit of
     * one no merge happens either way.
     */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        int i = reverse ? end - 1 : start;
        while (!stack.m_41619_() && (reverse ? i >= start : i < end)) {
            Slot slot = f_38839_.get(i);
            ItemStack present = slot.m_7993_();
            if (!present.m_41619_() && ItemStack.m_150942_(stack, present)) {
                int max = Math.min(slot.m_5866_(stack), stack.m_41741_());
                int total = present.m_41613_() + stack.m_41613_();
                if (total <= max) {
                    stack.m_41764_(0);
                    present.m_41764_(total);
                    slot.m_6654_();
                    moved = true;
                } else if (present.m_41613_() < max) {
                    stack.m_41774_(max - present.m_41613_());
                    present.m_41764_(max);
                    slot.m_6654_();
                    moved = true;
                }
            }
            i += reverse ? -1 : 1;
        }
        if (!stack.m_41619_()) {
            i = reverse ? end - 1 : start;
            while (reverse ? i >= start : i < end) {
                Slot slot = f_38839_.get(i);
                if (slot.m_7993_().m_41619_() && slot.m_5857_(stack)) {
                    slot.m_5852_(stack.m_41620_(Math.min(stack.m_41613_(), slot.m_5866_(stack))));
                    moved = true;
                    break;
                }
                i += reverse ? -1 : 1;
            }
        }
        return moved;
    }
}
