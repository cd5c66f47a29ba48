/*
 * One RegistryObject per fracdustry block, each created through FDRegistryHandler.Blocks from a
 * name and a supplier such as FDThermalGeneratorBlock::new, so no block is built while this class
 * loads. The names are the ones @ObjectHolder keys like FDSolarGeneratorBlock.NAME, and item
 * lookups by block name, depend on.
 */
package com.dallanix.fracdustry.common.block.init;

import com.dallanix.fracdustry.common.block.generators.FDThermalGeneratorBlock;
import com.dallanix.fracdustry.common.block.generators.FDVawtBlock;
import com.dallanix.fracdustry.common.block.impl.connectivities.FDCableBlock;
import com.dallanix.fracdustry.common.block.impl.generators.FDKineticGeneratorBlock;
import com.dallanix.fracdustry.common.block.impl.generators.FDSolarGeneratorBlock;
import com.dallanix.fracdustry.common.block.impl.machines.FDElectricFurnaceBlock;
import com.dallanix.fracdustry.common.block.impl.machines.FDOreProcessorBlock;
import com.dallanix.fracdustry.common.block.impl.misc.FDResearchDeskBlock;
import com.dallanix.fracdustry.common.fluid.init.FDFluids;
import com.dallanix.fracdustry.common.util.FDRegistryHandler;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.RegistryObject;

public class FDBlocks {
	public static final RegistryObject<Block> blockThermalGenerator = FDRegistryHandler.Blocks.register("thermal_generator", FDThermalGeneratorBlock::new);
	public static final RegistryObject<Block> blockKineticGenerator = FDRegistryHandler.Blocks.register("kinetic_generator", FDKineticGeneratorBlock::new);
	/**
	 * solar_generator must equal the path in FDSolarGeneratorBlock.NAME, or that block's BLOCK
	 * field stays null.
	 */
	public static final RegistryObject<Block> blockSolarGenerator = FDRegistryHandler.Blocks.register("solar_generator", FDSolarGeneratorBlock::new);
	public static final RegistryObject<Block> blockVawt = FDRegistryHandler.Blocks.register("vawt", FDVawtBlock::new);
	public static final RegistryObject<Block> blockOreProcessor = FDRegistryHandler.Blocks.register("ore_processor", FDOreProcessorBlock::new);
	public static final RegistryObject<Block> blockElectricFurnace = FDRegistryHandler.Blocks.register("electric_furnace", FDElectricFurnaceBlock::new);
	/**
	 * FDCableBlockEntity calls blockCable.get() while registering its type, so this block must be
	 * registered before block entity types.
	 */
	public static final RegistryObject<Block> blockCable = FDRegistryHandler.Blocks.register("energy_cable", FDCableBlock::new);
	public static final RegistryObject<Block> blockResearchDesk = FDRegistryHandler.Blocks.register("research_desk", FDResearchDeskBlock::new);
	/**
	 * FDFluids.petroleumFluidStill is read inside the supplier, so it is only read when the liquid
	 * block is built.
	 */
	public static final RegistryObject<LiquidBlock> fluidPetroleum = FDRegistryHandler.Blocks.register("petroleum",
			() -> new LiquidBlock(FDFluids.petroleumFluidStill, BlockBehaviour.Properties.m_60939_(Material.f_76304_).m_60910_().m_60978_(100.0f)));
}
