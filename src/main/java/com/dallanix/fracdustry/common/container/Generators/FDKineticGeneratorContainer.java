/*
 * Provides a slotless menu for the kinetic generator. The menu holds only two SimpleArray values
 * for current and maximum energy, which are registered through m_38884_ and exposed to the screen
 * as ContainerData. Whether the player may keep using the menu is decided by m_38889_, using the
 * block entity's level and position and FDKineticGeneratorBlock.BLOCK.
 */
package com.dallanix.fracdustry.common.container.Generators;

import com.dallanix.fracdustry.common.block.impl.generators.FDKineticGeneratorBlock;
import com.dallanix.fracdustry.common.container.datasync.SimpleArray;
import com.dallanix.fracdustry.common.container.init.FDContainers;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class FDKineticGeneratorContainer extends AbstractContainerMenu {
    private final BlockEntity blockEntity;
    private final Player playerEntity;
    private final SimpleArray currentEnergy;
    private final SimpleArray maxEnergy;

    public FDKineticGeneratorContainer(int windowId, Level world, BlockPos pos, Inventory playerInventory,
                                    Player player, SimpleArray currentEnergy, SimpleArray maxEnergy) {
        super(FDContainers.containerKineticGenerator.get(), windowId);
        // The block entity at pos is looked up once here and is later used only for its level and
        // position in m_6875_.
        blockEntity = world.m_7702_(pos);

        this.playerEntity = player;

        this.currentEnergy = currentEnergy;
        this.maxEnergy = maxEnergy;
        // The arrays are passed in by the caller, so values the caller writes into them are what
        // this menu holds.
        this.m_38884_(this.currentEnergy);
        this.m_38884_(this.maxEnergy);
    }

    @Override
    public boolean m_6875_(@Nonnull Player playerIn) {
        return m_38889_(ContainerLevelAccess.m_39289_(blockEntity.m_58904_(), blockEntity.m_58899_()), playerEntity, FDKineticGeneratorBlock.BLOCK);
    }

    /**
     * Returns the same instance given to the constructor, typed as ContainerData.
     */
    public ContainerData getCurrentEnergy() {
        return currentEnergy;
    }
    public ContainerData getMaxEnergy() {
        return maxEnergy;
    }
}
