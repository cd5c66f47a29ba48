package com.dallanix.fracdustry.common.util.energystorage;

import net.minecraftforge.energy.EnergyStorage;

/**
 * Forge energy storage that the machines fill and drain themselves. Extraction through the
 * capability is off unless a subclass overrides canExtract.
 */
public class FDEnergyStorage extends EnergyStorage {

    public FDEnergyStorage(int capacity, int maxReceive) {
        super(capacity, maxReceive, maxReceive);
    }

    protected void onEnergyChanged() {
    }

    @Override
    public boolean canExtract() {
        return false;
    }

    /**
     * Adds up to the capacity; anything above it is lost.
     */
    public void addEnergy(int energy) {
        this.energy = Math.min(this.energy + energy, getMaxEnergyStored());
        onEnergyChanged();
    }

    /**
     * Takes away down to zero.
     */
    public void consumeEnergy(int energy) {
        this.energy = Math.max(this.energy - energy, 0);
        onEnergyChanged();
    }
}
