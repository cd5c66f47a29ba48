/*
 * Pushes energy from an FDEnergyStorage into an item stack's Forge energy capability, doing all
 * the work inside the constructor. It offers at most maxreceive per call. It takes exactly the
 * amount the item accepted out of the storage, then calls tile.m_6596_().
 */
package com.dallanix.fracdustry.common.tools;

import com.dallanix.fracdustry.common.util.energystorage.FDEnergyStorage;

import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.energy.CapabilityEnergy;

public class ItemCharge {
    public ItemCharge(FDEnergyStorage energystorage, ItemStack stack, BlockEntity tile, int maxreceive) {

        if (!stack.getCapability(CapabilityEnergy.ENERGY).isPresent()) {
            return;
        }

        AtomicInteger capacity = new AtomicInteger(energystorage.getEnergyStored());
        boolean doContinue = stack.getCapability(CapabilityEnergy.ENERGY).map(handler -> {
            if (handler.canReceive()) {
                // With 500 stored and a maxreceive of 100, the item is offered 100; if it accepts
                // 60, the storage drops by 60.
                int received = handler.receiveEnergy(Math.min(capacity.get(), maxreceive), false);
                capacity.addAndGet(-received);
                energystorage.consumeEnergy(received);
                tile.m_6596_();
                return capacity.get() > 0;
            }
            return true;
        }).orElse(true);
        if (!doContinue) {
            return;
        }
    }
}
