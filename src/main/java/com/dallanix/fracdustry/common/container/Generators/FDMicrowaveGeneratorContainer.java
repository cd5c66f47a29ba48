package com.dallanix.fracdustry.common.container.Generators;

import com.dallanix.fracdustry.common.container.datasync.SimpleArray;
import com.dallanix.fracdustry.common.container.init.FDContainers;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.fml.common.Mod;

/**
 * This menu has no item slots. There is no microwave block entity, so it keeps the level and
 * position and only carries the current and maximum energy.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class FDMicrowaveGeneratorContainer extends AbstractContainerMenu {
    private final Level world;
    private final BlockPos pos;
    private final SimpleArray currentEnergy;
    private final SimpleArray maxEnergy;

    public FDMicrowaveGeneratorContainer(int windowId, Level world, BlockPos pos, Inventory playerInventory,
                                         Player player, SimpleArray currentEnergy, SimpleArray maxEnergy) {
        super(FDContainers.containerMicrowaveGenerator.get(), windowId);
        this.world = world;
        this.pos = pos;

        this.currentEnergy = currentEnergy;
        this.maxEnergy = maxEnergy;
        this.m_38884_(this.currentEnergy);
        this.m_38884_(this.maxEnergy);
    }

    public long getTime() {
        return world.m_46467_();
    }

    /**
     * False when the state at the position has no lit property.
     */
    public boolean getPowered() {
        BlockState state = world.m_8055_(pos);
        return state.m_61138_(BlockStateProperties.f_61448_) && state.m_61143_(BlockStateProperties.f_61448_);
    }

    @Override
    public boolean m_6875_(@Nonnull Player playerIn) {
        // Valid while the player is within 8 blocks of the position's centre.
        return playerIn.m_20275_(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D) <= 64.0D;
    }

    public ContainerData getCurrentEnergy() {
        return currentEnergy;
    }
    public ContainerData getMaxEnergy() {
        return maxEnergy;
    }
}
