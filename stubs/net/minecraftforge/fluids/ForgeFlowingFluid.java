// Stand-in for Forge's ForgeFlowingFluid: a fluid whose source, flowing form, bucket and block are given by suppliers.
package net.minecraftforge.fluids;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

public abstract class ForgeFlowingFluid extends FlowingFluid {
    private final Properties properties;

    protected ForgeFlowingFluid(Properties properties) { this.properties = properties; }

    @Override
    public Fluid m_5615_() { return properties.flowing.get(); }

    @Override
    public Fluid m_5613_() { return properties.still.get(); }

    /**
     * Gives null when no bucket is set; Forge gives Items.AIR.
     */
    @Override
    public Item m_6859_() { return properties.bucket == null ? null : properties.bucket.get(); }

    /**
     * Ignores the fluid state and needs a block to be set; Forge sets the block's LEVEL from the
     * state and gives air when no block is set.
     */
    @Override
    protected BlockState m_5804_(FluidState state) { return properties.block.get().m_49966_(); }

    /**
     * Builds new attributes on every call; Forge builds them once per fluid and caches them.
     */
    public FluidAttributes getAttributes() { return properties.attributes.build(this); }

    public int getSlopeFindDistance() { return properties.slopeFindDistance; }

    public float getExplosionResistance() { return properties.explosionResistance; }

    public static class Source extends ForgeFlowingFluid {
        public Source(Properties properties) { super(properties); }

        @Override
        public boolean m_7444_(FluidState state) { return true; }
    }

    public static class Flowing extends ForgeFlowingFluid {
        public Flowing(Properties properties) { super(properties); }

        @Override
        public boolean m_7444_(FluidState state) { return false; }
    }

    public static class Properties {
        private final Supplier<? extends Fluid> still;
        private final Supplier<? extends Fluid> flowing;
        private final FluidAttributes.Builder attributes;
        private Supplier<? extends Item> bucket;
        private Supplier<? extends LiquidBlock> block;
        private int slopeFindDistance = 4;
        private float explosionResistance = 1;

        public Properties(Supplier<? extends Fluid> still, Supplier<? extends Fluid> flowing, FluidAttributes.Builder attributes) {
            this.still = still;
            this.flowing = flowing;
            this.attributes = attributes;
        }

        public Properties bucket(Supplier<? extends Item> bucket) {
            this.bucket = bucket;
            return this;
        }

        public Properties block(Supplier<? extends LiquidBlock> block) {
            this.block = block;
            return this;
        }

        public Properties slopeFindDistance(int slopeFindDistance) {
            this.slopeFindDistance = slopeFindDistance;
            return this;
        }

        public Properties explosionResistance(float explosionResistance) {
            this.explosionResistance = explosionResistance;
            return this;
        }
    }
}
