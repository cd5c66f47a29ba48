/*
 * Cable block entity that hands energy to the level's EnergyNetwork instead of keeping it. On
 * server load it enables its position in the network; on removal it disables it and invalidates
 * its six per-side handlers. A neighbour asking for energy on a side gets that side's CableEnergy
 * only while the block state's connection property for that side is true. receiveEnergy then calls
 * the network's transfer with the cable's position and that side, and returns whatever transfer
 * reports.
 */
package com.dallanix.fracdustry.common.blockentity.Connectivities;

import com.google.common.collect.Maps;
import com.mojang.datafixers.DSL;
import com.dallanix.fracdustry.common.block.impl.connectivities.FDCableBlock;
import com.dallanix.fracdustry.common.block.init.FDBlocks;
import com.dallanix.fracdustry.common.util.energynetwork.EnergyNetwork;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ObjectHolder;

/**
 * Block entity for the energy cable. It stores nothing: energy pushed into a side is handed at
 * once to the level's EnergyNetwork, which passes it on to the receivers.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class FDCableBlockEntity extends BlockEntity {

    public static final String NAME = "fracdustry:energy_cable";

    @ObjectHolder(NAME)
    public static BlockEntityType<FDCableBlockEntity> BLOCK_ENTITY_TYPE;

    /**
     * One handler per side, so the network knows which side the energy came in on.
     */
    private final Map<Direction, LazyOptional<IEnergyStorage>> energy = Maps.newEnumMap(Direction.class);

    @SubscribeEvent
    public static void onRegisterBlockEntityType(@Nonnull final RegistryEvent.Register<BlockEntityType<?>> event) {
        // FDBlocks.blockCable.get() runs at registration time, so the cable block must already
        // exist.
        event.getRegistry().register(
                (BlockEntityType.Builder.<FDCableBlockEntity>m_155273_(FDCableBlockEntity::new, FDBlocks.blockCable.get())
                        .m_58966_(DSL.remainderType()))
                        .setRegistryName(NAME)
        );
    }

    public FDCableBlockEntity(BlockPos pos, BlockState state) {
        // BLOCK_ENTITY_TYPE is read here, so instances can only be made once the holder has been
        // filled.
        super(FDCableBlockEntity.BLOCK_ENTITY_TYPE, pos, state);
        for (Direction side : Direction.values()) {
            // The handler is built outside the lambda, so each side's LazyOptional keeps returning
            // the same object.
            CableEnergy handler = new CableEnergy(side);
            energy.put(side, LazyOptional.of(() -> handler));
        }
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // Joins the network as soon as it is in the level, whatever its neighbours are.
        if (!f_58857_.m_5776_()) {
            // The position is enabled together with this::m_6596_, which the network receives for
            // this block.
            EnergyNetwork.Factory.get(f_58857_).enableBlock(f_58858_, this::m_6596_);
        }
    }

    @Override
    public void m_7651_() {
        super.m_7651_();
        EnergyNetwork.Factory.get(f_58857_).disableBlock(f_58858_);
        // Invalidating each side's LazyOptional tells any holder of it to drop the handler.
        energy.values().forEach(LazyOptional::invalidate);
    }

    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        // Energy is offered only on sides whose connection property is true.
        if (cap == CapabilityEnergy.ENERGY && side != null && m_58900_().m_61143_(FDCableBlock.PROPERTY_MAP.get(side))) {
            return energy.get(side).cast();
        }
        // A null side, another capability or a closed side all fall through to super.
        return super.getCapability(cap, side);
    }

    private class CableEnergy implements IEnergyStorage {

        private final Direction side;

        private CableEnergy(Direction side) {
            this.side = side;
        }

        @Override
        public int receiveEnergy(int maxReceive, boolean simulate) {
            // simulate is passed straight through, so the cable reports exactly the amount
            // transfer returns.
            return EnergyNetwork.Factory.get(f_58857_).transfer(f_58857_, f_58858_, side, maxReceive, simulate);
        }

        @Override
        public int extractEnergy(int maxExtract, boolean simulate) {
            // Extraction and the stored values are fixed at 0, so a reader such as the example's
            // energy helper sees 0 for any cable.
            return 0;
        }

        @Override
        public int getEnergyStored() {
            return 0;
        }

        @Override
        public int getMaxEnergyStored() {
            return 0;
        }

        @Override
        public boolean canExtract() {
            return false;
        }

        @Override
        public boolean canReceive() {
            // Always true, so the thermal generator's push loop calls receiveEnergy on every
            // connected cable side.
            return true;
        }
    }

}
