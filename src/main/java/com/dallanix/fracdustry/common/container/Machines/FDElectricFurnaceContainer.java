/*
 * Builds the electric furnace menu by handing FDContainers.containerElectricFurnace and
 * FDElectricFurnaceBlock.BLOCK to the FDOreProcessorContainer constructor, together with the
 * window id, level, position, player and the four synced arrays.
 */
package com.dallanix.fracdustry.common.container.Machines;

import com.dallanix.fracdustry.common.block.impl.machines.FDElectricFurnaceBlock;
import com.dallanix.fracdustry.common.container.datasync.SimpleArray;
import com.dallanix.fracdustry.common.container.init.FDContainers;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * The electric furnace's menu: the ore processor's slots and synced values under the furnace's
 * own menu type and block.
 */
public class FDElectricFurnaceContainer extends FDOreProcessorContainer
{
    public FDElectricFurnaceContainer(int windowId, Level world, BlockPos pos, Inventory playerInventory, Player player, SimpleArray processNow, SimpleArray processTotal, SimpleArray currentEnergy, SimpleArray maxEnergy)
    {
        // The arrays must stay in the order processNow, processTotal, currentEnergy, maxEnergy,
        // which both m_7208_ and the client factory in FDContainers follow.
        super(FDContainers.containerElectricFurnace.get(), FDElectricFurnaceBlock.BLOCK, windowId, world, pos, playerInventory, player, processNow, processTotal, currentEnergy, maxEnergy);
    }
}
