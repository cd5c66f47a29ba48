// Stand-in for Forge's FluidAttributes: a fluid's textures, density and viscosity.
package net.minecraftforge.fluids;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;

public class FluidAttributes {
    private final Builder builder;

    private FluidAttributes(Builder builder) { this.builder = builder; }

    public static Builder builder(ResourceLocation stillTexture, ResourceLocation flowingTexture) { return new Builder(stillTexture, flowingTexture); }

    public ResourceLocation getStillTexture() { return builder.stillTexture; }

    public ResourceLocation getFlowingTexture() { return builder.flowingTexture; }

    public int getDensity() { return builder.density; }

    public int getViscosity() { return builder.viscosity; }

    public static class Builder {
        private final ResourceLocation stillTexture;
        private final ResourceLocation flowingTexture;
        private int density = 1000;
        private int viscosity = 1000;

        private Builder(ResourceLocation stillTexture, ResourceLocation flowingTexture) {
            this.stillTexture = stillTexture;
            this.flowingTexture = flowingTexture;
        }

        public Builder density(int density) {
            this.density = density;
            return this;
        }

        public Builder viscosity(int viscosity) {
            this.viscosity = viscosity;
            return this;
        }

        /**
         * The fluid is ignored, and the attributes read this builder directly, so later builder
         * calls show through; Forge copies the values when it builds.
         */
        public FluidAttributes build(Fluid fluid) { return new FluidAttributes(this); }
    }
}
