/*
 * Declares the mod's items in FDRegistryHandler.Items: two ingots, foil, a petroleum bucket, three
 * tools, a magnifier, eight armour pieces and eight block items. tab makes properties for a
 * creative tab. armor registers an armour item in the tools tab. blockItem registers an item for a
 * block under the block's own registry path. Each item is built inside a supplier, so
 * FDFluids.petroleumFluidStill and block.get() are read only when the register fires, not when
 * this class loads.
 */
package com.dallanix.fracdustry.common.item.init;

import com.dallanix.fracdustry.common.block.init.FDBlocks;
import com.dallanix.fracdustry.common.fluid.init.FDFluids;
import com.dallanix.fracdustry.common.item.FDConsumableTool;
import com.dallanix.fracdustry.common.item.FDFoilItem;
import com.dallanix.fracdustry.common.item.impl.MagnifierItem;
import com.dallanix.fracdustry.common.itemGroup.init.FDGroupInit;
import com.dallanix.fracdustry.common.material.FDArmors;
import com.dallanix.fracdustry.common.material.FDTools;
import com.dallanix.fracdustry.common.util.FDRegistryHandler;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.RegistryObject;

public class FDItems {
	public static final RegistryObject<Item> itemSteelIngot = FDRegistryHandler.Items.register("steel_ingot", () -> new Item(tab(FDGroupInit.FD_MATERIAL)));
	public static final RegistryObject<Item> itemBronzeIngot = FDRegistryHandler.Items.register("bronze_ingot", () -> new Item(tab(FDGroupInit.FD_MATERIAL)));
	public static final RegistryObject<Item> itemFoil = FDRegistryHandler.Items.register("foil",
			() -> new FDFoilItem(tab(FDGroupInit.FD_MATERIAL), true, "tooltips.fracdustry.foil"));
	public static final RegistryObject<Item> bucketPetroleum = FDRegistryHandler.Items.register("petroleum_bucket",
			() -> new BucketItem(FDFluids.petroleumFluidStill, tab(FDGroupInit.FD_MATERIAL).m_41495_(Items.f_42446_).m_41487_(1)));

	/**
	 * Both pickaxes use attack modifier 1 and speed -2.8; only the tier differs.
	 */
	public static final RegistryObject<Item> toolBronzePickaxe = FDRegistryHandler.Items.register("bronze_pickaxe",
			() -> new PickaxeItem(FDTools.BRONZE, 1, -2.8f, tab(FDGroupInit.FD_TOOLS)));
	public static final RegistryObject<Item> toolSteelPickaxe = FDRegistryHandler.Items.register("steel_pickaxe",
			() -> new PickaxeItem(FDTools.STEEL, 1, -2.8f, tab(FDGroupInit.FD_TOOLS)));
	/**
	 * Same modifier as the pickaxes but speed -2.0, with the IRON_LIKE tier.
	 */
	public static final RegistryObject<Item> toolConsumable = FDRegistryHandler.Items.register("consumable_tool",
			() -> new FDConsumableTool(FDTools.IRON_LIKE, 1, -2.0f, tab(FDGroupInit.FD_TOOLS)));
	public static final RegistryObject<Item> toolMagnifier = FDRegistryHandler.Items.register("magnifier",
			() -> new MagnifierItem(tab(FDGroupInit.FD_RESEARCH).m_41503_(64)));

	/**
	 * Each armour piece gets an explicit registry name and is placed in FD_TOOLS by armor.
	 */
	public static final RegistryObject<Item> armorSteelHelmet = armor("steel_helmet", FDArmors.STEEL, EquipmentSlot.HEAD);
	public static final RegistryObject<Item> armorSteelChestplate = armor("steel_chestplate", FDArmors.STEEL, EquipmentSlot.CHEST);
	public static final RegistryObject<Item> armorSteelLeggings = armor("steel_leggings", FDArmors.STEEL, EquipmentSlot.LEGS);
	public static final RegistryObject<Item> armorSteelBoots = armor("steel_boots", FDArmors.STEEL, EquipmentSlot.FEET);
	public static final RegistryObject<Item> armorBronzeHelmet = armor("bronze_helmet", FDArmors.BRONZE, EquipmentSlot.HEAD);
	public static final RegistryObject<Item> armorBronzeChestplate = armor("bronze_chestplate", FDArmors.BRONZE, EquipmentSlot.CHEST);
	public static final RegistryObject<Item> armorBronzeLeggings = armor("bronze_leggings", FDArmors.BRONZE, EquipmentSlot.LEGS);
	public static final RegistryObject<Item> armorBronzeBoots = armor("bronze_boots", FDArmors.BRONZE, EquipmentSlot.FEET);

	/**
	 * Item names copy each block's registry path, so renaming a block also renames its item.
	 */
	public static final RegistryObject<Item> itemThermalGenerator = blockItem(FDBlocks.blockThermalGenerator, FDGroupInit.FD_MACHINERY);
	public static final RegistryObject<Item> itemKineticGenerator = blockItem(FDBlocks.blockKineticGenerator, FDGroupInit.FD_MACHINERY);
	public static final RegistryObject<Item> itemSolarGenerator = blockItem(FDBlocks.blockSolarGenerator, FDGroupInit.FD_MACHINERY);
	public static final RegistryObject<Item> itemVawt = blockItem(FDBlocks.blockVawt, FDGroupInit.FD_MACHINERY);
	public static final RegistryObject<Item> itemOreProcessor = blockItem(FDBlocks.blockOreProcessor, FDGroupInit.FD_MACHINERY);
	public static final RegistryObject<Item> itemElectricFurnace = blockItem(FDBlocks.blockElectricFurnace, FDGroupInit.FD_MACHINERY);
	public static final RegistryObject<Item> itemCable = blockItem(FDBlocks.blockCable, FDGroupInit.FD_MACHINERY);
	public static final RegistryObject<Item> itemResearchDesk = blockItem(FDBlocks.blockResearchDesk, FDGroupInit.FD_RESEARCH);

	/**
	 * Returns new properties on each call, so chained settings such as m_41487_ apply to one item
	 * only.
	 */
	private static Item.Properties tab(CreativeModeTab tab) {
		return new Item.Properties().m_41491_(tab);
	}

	private static RegistryObject<Item> armor(String name, FDArmors material, EquipmentSlot slot) {
		return FDRegistryHandler.Items.register(name, () -> new ArmorItem(material, slot, tab(FDGroupInit.FD_TOOLS)));
	}

	/**
	 * block.getId() is read at class load, so the block's RegistryObject must already exist;
	 * block.get() waits until the supplier runs.
	 */
	private static RegistryObject<Item> blockItem(RegistryObject<? extends Block> block, CreativeModeTab tab) {
		return FDRegistryHandler.Items.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), tab(tab)));
	}
}
