/*
 * Mod entry point constructed by Forge under the id fracdustry. It passes the mod event bus to
 * FDRegistryHandler, then registers fluids and recipe types, then the common and client config
 * specs.
 */
package com.dallanix.fracdustry;

import com.dallanix.fracdustry.client.config.FDClientConfig;
import com.dallanix.fracdustry.common.config.FDCommonConfig;
import com.dallanix.fracdustry.common.data.recipes.init.FDRecipeTypes;
import com.dallanix.fracdustry.common.fluid.init.FDFluids;
import com.dallanix.fracdustry.common.util.FDRegistryHandler;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("fracdustry")
public class Fracdustry {
	public Fracdustry() {
		// The mod event bus is read from FMLJavaModLoadingContext, which supplies it while the mod
		// is being constructed.
		FDRegistryHandler.register(FMLJavaModLoadingContext.get().getModEventBus());
		FDFluids.register();
		FDRecipeTypes.register();
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, FDCommonConfig.COMMON_CONFIG);
		ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, FDClientConfig.CLIENT_CONFIG);
	}
}
