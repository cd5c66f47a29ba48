package com.dallanix.fracdustry.common.util.energynetwork;

import com.dallanix.fracdustry.common.block.impl.connectivities.FDCableBlock;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;

/**
 * The cables of one level. Only enabled cables carry energy; nothing is stored, a transfer goes
 * straight from the entry cable to the receivers.
 */
public class EnergyNetwork {

    private final Set<BlockPos> enabled = new HashSet<>();

    public void enableBlock(BlockPos pos, Runnable onChange) {
        enabled.add(pos);
        onChange.run();
    }

    public void disableBlock(BlockPos pos) {
        enabled.remove(pos);
    }

    /**
     * Offers the energy entering the cable at pos from side to the receivers of every cable
     * joined to it, in turn, skipping the block on that side which pushed it. Returns the amount
     * taken.
     */
    public int transfer(Level level, BlockPos pos, Direction side, int amount, boolean simulate) {
        if (!enabled.contains(pos)) {
            return 0;
        }
        BlockPos source = pos.m_142300_(side);
        List<IEnergyStorage> receivers = new ArrayList<>();
        Set<BlockPos> visited = new HashSet<>();
        Deque<BlockPos> queue = new ArrayDeque<>();
        visited.add(pos);
        queue.add(pos);

        while (!queue.isEmpty()) {
            BlockPos cable = queue.poll();
            BlockState state = level.m_8055_(cable);
            for (Direction direction : Direction.values()) {
                if (!state.m_61143_(FDCableBlock.PROPERTY_MAP.get(direction))) {
                    continue;
                }
                BlockPos next = cable.m_142300_(direction);
                BlockState nextState = level.m_8055_(next);
                if (nextState.m_60734_() instanceof FDCableBlock) {
                    // Two cables are joined only if both are enabled and connect toward each other.
                    if (enabled.contains(next) && nextState.m_61143_(FDCableBlock.PROPERTY_MAP.get(direction.m_122424_())) && visited.add(next)) {
                        queue.add(next);
                    }
                } else if (!next.equals(source)) {
                    BlockEntity te = level.m_7702_(next);
                    if (te != null) {
                        te.getCapability(CapabilityEnergy.ENERGY, direction.m_122424_()).ifPresent(receiver -> {
                            if (receiver.canReceive()) {
                                receivers.add(receiver);
                            }
                        });
                    }
                }
            }
        }

        int received = 0;
        for (IEnergyStorage receiver : receivers) {
            if (received >= amount) {
                break;
            }
            received += receiver.receiveEnergy(amount - received, simulate);
        }
        return received;
    }

    public static class Factory {

        private static final Map<Level, EnergyNetwork> NETWORKS = new WeakHashMap<>();

        public static EnergyNetwork get(Level level) {
            return NETWORKS.computeIfAbsent(level, l -> new EnergyNetwork());
        }
    }
}
