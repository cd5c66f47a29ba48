/*
 * Builds the generator's menu: the constructor looks up the block entity at the given position,
 * registers three synced value arrays, and adds one machine slot taken from that block entity's
 * item handler. It then adds the player's 27 main-inventory slots and 9 hotbar slots. The
 * shift-click logic moves stacks between these menu slot indices. The getters expose the synced
 * values to the screen.
 */
package com.dallanix.fracdustry.common.container.Generators;

import com.dallanix.fracdustry.common.block.generators.FDThermalGeneratorBlock;
import com.dallanix.fracdustry.common.container.datasync.SimpleArray;
import com.dallanix.fracdustry.common.container.init.FDContainers;

import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;
import net.minecraftforge.items.wrapper.InvWrapper;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class FDThermalGeneratorContainer extends AbstractContainerMenu
{
    private BlockEntity blockEntity;    //BlockEntity of the TE tied to this GUI
    private Player playerEntity;    //Player that has opened this GUI
    private IItemHandler playerInventory;   //Inventory of the player
    /**
     * Each array is passed to m_38884_ in the constructor, so the menu keeps it in step between
     * server and client.
     */
    private SimpleArray fuel, currentEnergy, maxEnergy; //Values used to sync the GUI on client and server

    public FDThermalGeneratorContainer(int windowId, Level world, BlockPos pos, Inventory playerInventory, Player player, SimpleArray fuel, SimpleArray currentEnergy, SimpleArray maxEnergy)
    {
        super(FDContainers.containerThermalGenerator.get(),windowId);
        blockEntity = world.m_7702_(pos);
        this.playerEntity = player;
        this.playerInventory = new InvWrapper(playerInventory);
        this.fuel = fuel;
        this.currentEnergy = currentEnergy;
        this.maxEnergy = maxEnergy;

        this.m_38884_(this.fuel);
        this.m_38884_(this.currentEnergy);
        this.m_38884_(this.maxEnergy);

        // The machine slot is added only when a block entity exists at the position and exposes an
        // item handler; 8 and 56 are its screen pixel coordinates.
        if (blockEntity != null)
        {
            blockEntity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).ifPresent(handler -> {
                this.m_38897_(new SlotItemHandler(handler, 0, 8, 56));
            });
        }

        // Because the machine slot comes first, the player's slots 9 to 35 become menu indices 1
        // to 27, and hotbar slots 0 to 8 become menu indices 28 to 36.
        layoutPlayerInventorySlots(8, 77);  //Add the slots for the player inventory
    }
    public long getTime()
    {
        // Returns the game time of the block entity's level, and throws if the block entity has no
        // level.
        return Objects.requireNonNull(blockEntity.m_58904_()).m_46467_();
    }

    public boolean getPowered()
    {
        // Reads a boolean property from the block entity's current block state.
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
                playerEntity, FDThermalGeneratorBlock.BLOCK);
    }

    @Override
    public ItemStack m_7648_(Player playerIn, int index)
    {
        ItemStack itemstack = ItemStack.f_41583_;
        // Routing: menu slot 0 goes back to the player range 1 to 36, filled from the end first.
        // Any item with a smelting burn time above zero goes to slot 0. Other items move from main
        // inventory to hotbar, or from hotbar to main inventory. For example, shift-clicking coal
        // at index 5 tries slot 0.
        Slot slot = this.f_38839_.get(index);
        if (slot.m_6657_())
        {
            ItemStack stack = slot.m_7993_();
            itemstack = stack.m_41777_();
            if (index == 0) {
                if (!this.m_38903_(stack, 1, 37, true)) {
                    return ItemStack.f_41583_;
                }
                // Passes the moved stack and the untouched copy so the slot can react to the
                // amount that left it.
                slot.m_40234_(stack, itemstack);
            }
            else if (ForgeHooks.getBurnTime(stack, RecipeType.f_44108_) > 0) {
                if (!this.m_38903_(stack, 0, 1, false)) {
                    return ItemStack.f_41583_;
                }
            }
            else if (index < 28){
                if (!this.m_38903_(stack, 28, 37, false)) {
                    return ItemStack.f_41583_;
                }
            }
            else if (index < 37  && !this.m_38903_(stack, 1, 28, false)){
                return ItemStack.f_41583_;
            }

            // An emptied stack clears the slot; otherwise the slot is marked changed so the new
            // count syncs.
            if (stack.m_41619_()) {
                slot.m_5852_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }

            // If the count did not change, nothing moved, and returning empty ends the repeated
            // shift-click loop.
            if (stack.m_41613_() == itemstack.m_41613_()) {
                return ItemStack.f_41583_;
            }
            slot.m_142406_(playerIn, stack);
        }
        return itemstack;
    }


    /**
     * Adds amount slots left to right, dx pixels apart, for handler indices index to
     * index+amount-1, and returns the next free index: index 9 with amount 9 returns 18.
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
     * With topRow 77, the three main rows sit at y 77, 95 and 113, and the hotbar at 77+58=135.
     */
    private void layoutPlayerInventorySlots(int leftCol, int topRow)
    {
        // Player inventory
        addSlotBox(playerInventory, 9, leftCol, topRow, 9, 18, 3, 18);

        // Hotbar
        topRow += 58;
        addSlotRange(playerInventory, 0, leftCol, topRow, 9, 18);
    }
    public ContainerData getFuel() { return fuel; }
    public ContainerData getCurrentEnergy() { return currentEnergy; }
    public ContainerData getMaxEnergy() { return maxEnergy; }
}
