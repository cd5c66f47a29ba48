package com.dallanix.fracdustry.client.util;

import com.dallanix.fracdustry.client.render.renderer.KineticGeneratorRenderer;
import com.dallanix.fracdustry.client.render.renderer.VawtRenderer;
import com.dallanix.fracdustry.client.screen.Generators.FDKineticGeneratorScreen;
import com.dallanix.fracdustry.client.screen.Generators.FDMicrowaveGeneratorScreen;
import com.dallanix.fracdustry.client.screen.Generators.FDSolarGeneratorScreen;
import com.dallanix.fracdustry.client.screen.Generators.FDThermalGeneratorScreen;
import com.dallanix.fracdustry.client.screen.Machines.FDElectricFurnaceScreen;
import com.dallanix.fracdustry.client.screen.Machines.FDOreProcessorScreen;
import com.dallanix.fracdustry.common.blockentity.Generators.FDKineticGeneratorBlockEntity;
import com.dallanix.fracdustry.common.blockentity.Generators.FDVawtBlockEntity;
import com.dallanix.fracdustry.common.container.init.FDContainers;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Listens on the mod event bus, so setup() is called during mod loading rather than during
 * gameplay, and only on the client, where the screen and renderer classes exist.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, modid = "fracdustry", value = Dist.CLIENT)
public class FDClientRegistryHandler {
	@SubscribeEvent
	public static void setup(final FMLClientSetupEvent event) {
		// enqueueWork runs the body on the main thread after the parallel setup phase, so the
		// calls below never race other mods' client setup.
		event.enqueueWork(
			() -> {
				// Each menu type is paired with a factory that builds its screen.
				MenuScreens.m_96206_(
					FDContainers.containerKineticGenerator.get(),
					(container, inventory, title) -> new FDKineticGeneratorScreen(container, inventory, title)
				);
				MenuScreens.m_96206_(
					FDContainers.containerThermalGenerator.get(),
					(container, inventory, title) -> new FDThermalGeneratorScreen(container, inventory, title)
				);
				MenuScreens.m_96206_(
					FDContainers.containerMicrowaveGenerator.get(),
					(container, inventory, title) -> new FDMicrowaveGeneratorScreen(container, inventory, title)
				);
				MenuScreens.m_96206_(
					FDContainers.containerSolarGenerator.get(),
					(container, inventory, title) -> new FDSolarGeneratorScreen(container, inventory, title)
				);
				MenuScreens.m_96206_(
					FDContainers.containerElectricFurnace.get(),
					(container, inventory, title) -> new FDElectricFurnaceScreen(container, inventory, title)
				);
				MenuScreens.m_96206_(
					FDContainers.containerOreProcessor.get(),
					(container, inventory, title) -> new FDOreProcessorScreen(container, inventory, title)
				);
				BlockEntityRenderers.m_173590_(FDKineticGeneratorBlockEntity.BLOCK_ENTITY_TYPE, KineticGeneratorRenderer::new);
				BlockEntityRenderers.m_173590_(FDVawtBlockEntity.BLOCK_ENTITY_TYPE, VawtRenderer::new);
			}
		);
	}
}
