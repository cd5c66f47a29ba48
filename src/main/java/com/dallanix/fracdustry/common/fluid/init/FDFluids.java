/*
 * Registers the petroleum source and flowing fluids and builds the properties they share. Both
 * suppliers read petroleumProperties when they run, not when they are passed in. The properties in
 * turn hold both registry objects, so each fluid refers to the other through them.
 */
package com.dallanix.fracdustry.common.fluid.init;

import com.dallanix.fracdustry.common.block.init.FDBlocks;
import com.dallanix.fracdustry.common.item.init.FDItems;
import com.dallanix.fracdustry.common.util.FDRegistryHandler;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fluids.FluidAttributes;
import net.minecraftforge.fluids.ForgeFlowingFluid;
import net.minecraftforge.registries.RegistryObject;

public class FDFluids {
	
	public static final ResourceLocation PETROLEUM_STILL = new ResourceLocation("fracdustry", "block/fluids/petroleum_still");
	public static final ResourceLocation PETROLEUM_FLOW = new ResourceLocation("fracdustry", "block/fluids/petroleum_flow");
	
	public static RegistryObject<ForgeFlowingFluid> petroleumFluidStill;
	public static RegistryObject<ForgeFlowingFluid> petroleumFluidFlowing;
	public static ForgeFlowingFluid.Properties petroleumProperties;
	
	public static void register() {
		petroleumFluidStill = FDRegistryHandler.Fluids.register("petroleum_fluid", () -> new ForgeFlowingFluid.Source(petroleumProperties));
		petroleumFluidFlowing = FDRegistryHandler.Fluids.register("petroleum_fluid_flowing", () -> new ForgeFlowingFluid.Flowing(petroleumProperties));
		
		// Assigned after both register calls; the suppliers above would see null if invoked before
		// this line runs, so this order depends on them being invoked later.
		petroleumProperties = new ForgeFlowingFluid.Properties(petroleumFluidStill, petroleumFluidFlowing, FluidAttributes.builder(PETROLEUM_STILL, PETROLEUM_FLOW).density(900).viscosity(4000))
				.bucket(FDItems.bucketPetroleum).block(FDBlocks.fluidPetroleum).slopeFindDistance(3).explosionResistance(100.0f);
	}
	
}
