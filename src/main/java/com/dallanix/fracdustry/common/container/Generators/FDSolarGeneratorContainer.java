/*
 * Provides the solar generator menu, with one generator slot from the block entity's item
 * capability followed by the player's 36 inventory slots. It also holds current and maximum energy
 * in two SimpleArray values registered through m_38884_. getLight derives a value from sky light
 * above the block when the state property f_61448_ is set. m_7648_ moves shift-clicked stacks
 * between the generator slot and the player slots, and relies on the slot order fixed in the
 * constructor.
 */
package com.dallanix.fracdustry.common.container.Generators;

import com.dallanix.fracdustry.common.block.impl.generators.FDSolarGeneratorBlock;
import com.dallanix.fracdustry.common.container.datasync.SimpleArray;
import com.dallanix.fracdustry.common.container.init.FDContainers;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;
import net.minecraftforge.items.wrapper.InvWrapper;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class FDSolarGeneratorContainer extends AbstractContainerMenu {
    private final BlockEntity blockEntity;
    private final Player playerEntity;
    private final IItemHandler playerInventory;
    private final SimpleArray currentEnergy;
    private final SimpleArray maxEnergy;

    public FDSolarGeneratorContainer(int windowId, Level world, BlockPos pos, Inventory playerInventory,
                          Player player, SimpleArray currentEnergy, SimpleArray maxEnergy) {
        super(FDContainers.containerSolarGenerator.get(), windowId);
        blockEntity = world.m_7702_(pos);
        this.playerEntity = player;
        this.playerInventory = new InvWrapper(playerInventory);

        this.currentEnergy = currentEnergy;
        this.maxEnergy = maxEnergy;
        this.m_38884_(this.currentEnergy);
        this.m_38884_(this.maxEnergy);

        // The generator slot is added only when the block entity exists and exposes an item
        // handler; otherwise the player slots start at index 0 and the indices used in m_7648_ no
        // longer line up.
        if (blockEntity != null) {
            blockEntity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).ifPresent(h -> {
                m_38897_(new SlotItemHandler(h, 0, 80, 48));
            });
        }

        // The player slots come after the generator slot, so they occupy menu indices 1 to 36.
        layoutPlayerInventorySlots(8, 77);
    }

    public int getLight(){
        // When f_61448_ is true, the result is the SKY light at the position above minus m_7445_
        // of the level; for example, 15 minus 4 gives 11. When f_61448_ is false, the result is 0.
        return blockEntity.m_58900_().m_61143_(BlockStateProperties.f_61448_)?blockEntity.m_58904_().m_45517_(LightLayer.SKY, blockEntity.m_58899_().m_7494_()) - blockEntity.m_58904_().m_7445_():0;
    }

    @Override
    public boolean m_6875_(@Nonnull Player playerIn) {
        return m_38889_(ContainerLevelAccess.m_39289_(blockEntity.m_58904_(), blockEntity.m_58899_()), playerEntity, FDSolarGeneratorBlock.BLOCK);
    }

    /**
     * From index 0, the stack goes into menu slots 1 to 36, since the end bound 37 is exclusive.
     * From any player slot, it goes only into slot 0. Empty is returned when nothing can move or
     * when the count is unchanged.
     */
    public ItemStack m_7648_(Player playerIn, int index) {
        ItemStack itemstack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        if (slot.m_6657_()) {
            ItemStack stack = slot.m_7993_();
            itemstack = stack.m_41777_();
            if (index == 0) {
                if (!this.m_38903_(stack, 1, 37, true)) {
                    return ItemStack.f_41583_;
                }
                // m_40234_ gets both the moved stack and its copy taken before the move.
                slot.m_40234_(stack, itemstack);
            } else if (!this.m_38903_(stack, 0, 1, false)) {
                return ItemStack.f_41583_;
            }
            // A stack emptied by the move clears the slot; otherwise the slot is told it changed.
            if (stack.m_41619_()) {
                slot.m_5852_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }
            if (stack.m_41613_() == itemstack.m_41613_()) {
                return ItemStack.f_41583_;
            }
            slot.m_142406_(playerIn, stack);
        }
        return itemstack;
    }

    /**
     * Adds `amount` slots in a row, moving dx pixels right each time, and returns the next unused
     * handler index.
     */
    private int addSlotRange(IItemHandler handler, int index, int x, int y, int amount, int dx) {
        for (int i = 0; i < amount; i++) {
            m_38897_(new SlotItemHandler(handler, index, x, y));
            x += dx;
            index++;
        }
        return index;
    }

    /**
     * Calls addSlotRange once per row, moving dy down, and passes the returned index on so
     * numbering continues across rows.
     */
    private int addSlotBox(IItemHandler handler, int index, int x, int y, int horAmount, int dx, int verAmount, int dy) {
        for (int j = 0; j < verAmount; j++) {
            index = addSlotRange(handler, index, x, y, horAmount, dx);
            y += dy;
        }
        return index;
    }

    private void layoutPlayerInventorySlots(int leftCol, int topRow) {
        // Player inventory
        addSlotBox(playerInventory, 9, leftCol, topRow, 9, 18, 3, 18);

        // Hotbar
        topRow += 58;
        // The hotbar is 58 pixels below the first row, at y 135, and uses player inventory indices
        // 0 to 8.
        addSlotRange(playerInventory, 0, leftCol, topRow, 9, 18);
    }

    /**
     * Returns the SimpleArray passed to the constructor, typed as ContainerData.
     */
    public ContainerData getCurrentEnergy() {
        return currentEnergy;
    }
    public ContainerData getMaxEnergy() {
        return maxEnergy;
    }
}
