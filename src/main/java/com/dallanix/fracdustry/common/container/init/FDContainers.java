/*
 * Registers six menu types in FDRegistryHandler.Containers, each made by IForgeMenuType.create.
 * Every factory reads a block position from the buffer with m_130135_ and takes the level and
 * player from the player inventory. It passes as many SimpleArray objects as its constructor
 * takes. That is two for the kinetic, microwave and solar generators, three for the thermal
 * generator, and four each for the electric furnace and the ore processor.
 */
package com.dallanix.fracdustry.common.container.init;

import com.dallanix.fracdustry.common.container.Generators.FDKineticGeneratorContainer;
import com.dallanix.fracdustry.common.container.Generators.FDMicrowaveGeneratorContainer;
import com.dallanix.fracdustry.common.container.Generators.FDSolarGeneratorContainer;
import com.dallanix.fracdustry.common.container.Generators.FDThermalGeneratorContainer;
import com.dallanix.fracdustry.common.container.Machines.FDElectricFurnaceContainer;
import com.dallanix.fracdustry.common.container.Machines.FDOreProcessorContainer;
import com.dallanix.fracdustry.common.container.datasync.SimpleArray;
import com.dallanix.fracdustry.common.util.FDRegistryHandler;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.RegistryObject;

/**
 * The client builds each menu from the position the server writes into the buffer, with fresh
 * arrays that the server's values are synced into.
 */
public class FDContainers {
	/**
	 * Suppliers run only when the deferred register fires, so these menu types exist only after
	 * registration and must be read through get().
	 */
	public static final RegistryObject<MenuType<FDKineticGeneratorContainer>> containerKineticGenerator = FDRegistryHandler.Containers.register("kinetic_generator",
			() -> IForgeMenuType.create((windowId, inv, data) -> new FDKineticGeneratorContainer(windowId, inv.f_35978_.f_19853_, data.m_130135_(), inv, inv.f_35978_, new SimpleArray(), new SimpleArray())));
	public static final RegistryObject<MenuType<FDThermalGeneratorContainer>> containerThermalGenerator = FDRegistryHandler.Containers.register("thermal_generator",
			() -> IForgeMenuType.create((windowId, inv, data) -> new FDThermalGeneratorContainer(windowId, inv.f_35978_.f_19853_, data.m_130135_(), inv, inv.f_35978_, new SimpleArray(), new SimpleArray(), new SimpleArray())));
	/**
	 * The microwave menu gets a position and two arrays only, with no block entity values.
	 */
	public static final RegistryObject<MenuType<FDMicrowaveGeneratorContainer>> containerMicrowaveGenerator = FDRegistryHandler.Containers.register("microwave_generator",
			() -> IForgeMenuType.create((windowId, inv, data) -> new FDMicrowaveGeneratorContainer(windowId, inv.f_35978_.f_19853_, data.m_130135_(), inv, inv.f_35978_, new SimpleArray(), new SimpleArray())));
	public static final RegistryObject<MenuType<FDSolarGeneratorContainer>> containerSolarGenerator = FDRegistryHandler.Containers.register("solar_generator",
			() -> IForgeMenuType.create((windowId, inv, data) -> new FDSolarGeneratorContainer(windowId, inv.f_35978_.f_19853_, data.m_130135_(), inv, inv.f_35978_, new SimpleArray(), new SimpleArray())));
	/**
	 * The four arrays fill processNow, processTotal, currentEnergy and maxEnergy in that order.
	 */
	public static final RegistryObject<MenuType<FDElectricFurnaceContainer>> containerElectricFurnace = FDRegistryHandler.Containers.register("electric_furnace",
			() -> IForgeMenuType.create((windowId, inv, data) -> new FDElectricFurnaceContainer(windowId, inv.f_35978_.f_19853_, data.m_130135_(), inv, inv.f_35978_, new SimpleArray(), new SimpleArray(), new SimpleArray(), new SimpleArray())));
	public static final RegistryObject<MenuType<FDOreProcessorContainer>> containerOreProcessor = FDRegistryHandler.Containers.register("ore_processor",
			() -> IForgeMenuType.create((windowId, inv, data) -> new FDOreProcessorContainer(windowId, inv.f_35978_.f_19853_, data.m_130135_(), inv, inv.f_35978_, new SimpleArray(), new SimpleArray(), new SimpleArray(), new SimpleArray())));
}
