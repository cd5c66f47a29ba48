package com.dallanix.fracdustry.common.container.Machines;

import com.dallanix.fracdustry.common.block.impl.machines.FDOreProcessorBlock;
import com.dallanix.fracdustry.common.container.datasync.SimpleArray;
import com.dallanix.fracdustry.common.container.init.FDContainers;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;
import net.minecraftforge.items.wrapper.InvWrapper;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class FDOreProcessorContainer extends AbstractContainerMenu
{
    private BlockEntity blockEntity;    //BlockEntity of the TE tied to this GUI
    private Player playerEntity;    //Player that has opened this GUI
    private IItemHandler playerInventory;   //Inventory of the player
    private SimpleArray processNow, processTotal, currentEnergy, maxEnergy; //Values used to sync the GUI on client and server
    private Block block;    //Block the player must stay near for the menu to stay open

    /**
     * Layout: machine slots 0 and 1, main inventory 2-28, hotbar 29-37, 38 slots in all. The
     * quick-move bounds 2 and 38 rely on both machine slots being added first.
     */
    public FDOreProcessorContainer(int windowId, Level world, BlockPos pos, Inventory playerInventory, Player player, SimpleArray processNow, SimpleArray processTotal, SimpleArray currentEnergy, SimpleArray maxEnergy)
    {
        this(FDContainers.containerOreProcessor.get(), FDOreProcessorBlock.BLOCK, windowId, world, pos, playerInventory, player, processNow, processTotal, currentEnergy, maxEnergy);
    }

    /**
     * For a machine with the same two slots and synced values under its own menu type and block.
     */
    protected FDOreProcessorContainer(MenuType<?> type, Block block, int windowId, Level world, BlockPos pos, Inventory playerInventory, Player player, SimpleArray processNow, SimpleArray processTotal, SimpleArray currentEnergy, SimpleArray maxEnergy)
    {
        super(type, windowId);
        this.block = block;
        blockEntity = world.m_7702_(pos);
        this.playerEntity = player;
        this.playerInventory = new InvWrapper(playerInventory);
        this.processNow = processNow;
        this.processTotal = processTotal;
        this.currentEnergy = currentEnergy;
        this.maxEnergy = maxEnergy;

        this.m_38884_(this.processNow);
        this.m_38884_(this.processTotal);
        this.m_38884_(this.currentEnergy);
        this.m_38884_(this.maxEnergy);
        if (blockEntity != null)
        {
            // The handler is requested for the UP side, so both machine slots come from whatever
            // handler that side exposes. If none is present, neither slot is added and the player
            // slots shift down by two.
            blockEntity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, Direction.UP).ifPresent(handler -> {
                this.m_38897_(new SlotItemHandler(handler, 0, 52, 33));
                // Both handler slots sit on one row at y 33, 57 pixels apart.
                this.m_38897_(new SlotItemHandler(handler, 1, 109, 33));
            });
        }

        layoutPlayerInventorySlots(8, 77);  //Add the slots for the player inventory
    }
    /**
     * Reads the state property at call time, so it follows the current block state.
     */
    public boolean getPowered()
    {
        return blockEntity.m_58900_().m_61143_(BlockStateProperties.f_61448_);
    }

    @Override
    public boolean m_6875_(Player playerIn)
    {
        //ContainerLevelAccess takes in our world & block position parameter.
        //It then offers access to functions that allow us to get the current block
        //instance and get the distance from a player to an arbitrary block pos within
        //our world.
        return m_38889_(ContainerLevelAccess.m_39289_(blockEntity.m_58904_(), blockEntity.m_58899_()),
                playerEntity, block);
    }

    @Override
    public ItemStack m_7648_(Player playerIn, int index)
    {
        ItemStack itemstack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        if (slot.m_6657_()) {
            ItemStack stack = slot.m_7993_();
            itemstack = stack.m_41777_();
            // Either machine slot sends its items to player slots 2-37.
            if (index == 0 || index == 1) {
                // Machine slots 0 and 1 come first, the player inventory takes slots 2 to 37
                if (!this.m_38903_(stack, 2, 38, true))
                {
                    return ItemStack.f_41583_;
                }
                slot.m_40234_(stack, itemstack);
            }
            else if (!this.m_38903_(stack, 0, 1, false))
            {
                return ItemStack.f_41583_;
            }

            if (stack.m_41619_())
            {
                slot.m_5852_(ItemStack.f_41583_);
            }
            else
            {
                slot.m_6654_();
            }

            // An unchanged count means nothing moved, so empty is returned instead of the copy.
            if (stack.m_41613_() == itemstack.m_41613_())
            {
                return ItemStack.f_41583_;
            }
            slot.m_142406_(playerIn, stack);
        }
        return itemstack;
    }


    /**
     * Returns the next unused handler index, e.g. index 9 with amount 9 returns 18.
     */
    private int addSlotRange(IItemHandler handler, int index, int x, int y, int amount, int dx)
    {
        for (int i = 0; i < amount; i++)
        {
            m_38897_(new SlotItemHandler(handler, index, x, y));
            x += dx;
            index++;
        }
        return index;
    }

    private int addSlotBox(IItemHandler handler, int index, int x, int y, int horAmount, int dx, int verAmount, int dy)
    {
        for (int j = 0; j < verAmount; j++)
        {
            index = addSlotRange(handler, index, x, y, horAmount, dx);
            y += dy;
        }
        return index;
    }

    /**
     * Inventory indices 9-35 fill three rows from y 77, and hotbar indices 0-8 follow at y 135.
     */
    private void layoutPlayerInventorySlots(int leftCol, int topRow)
    {
        // Player inventory
        addSlotBox(playerInventory, 9, leftCol, topRow, 9, 18, 3, 18);

        // Hotbar
        topRow += 58;
        addSlotRange(playerInventory, 0, leftCol, topRow, 9, 18);
    }
    public ContainerData getProcessNow() { return processNow; }
    public ContainerData getProcessTotal() { return processTotal; }
    public ContainerData getCurrentEnergy() {
        return currentEnergy;
    }
    public ContainerData getMaxEnergy() {
        return maxEnergy;
    }
}
