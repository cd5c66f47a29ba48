/*
 * Holds the ore processor recipe serializer, registered through FDRegistryHandler under
 * "ore_processor", and a single recipe type instance that register() adds to the registry under
 * TYPE_ID.
 */
package com.dallanix.fracdustry.common.data.recipes.init;

import com.dallanix.fracdustry.common.data.recipes.OreProcessorRecipe;
import com.dallanix.fracdustry.common.util.FDRegistryHandler;

import net.minecraft.core.Registry;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.registries.RegistryObject;

public class FDRecipeTypes {
	public static RegistryObject<OreProcessorRecipe.Serializer> recipeSerializerOreProcessor = FDRegistryHandler.RecipeSerializers.register("ore_processor", OreProcessorRecipe.Serializer::new);
	public static RecipeType<OreProcessorRecipe> recipeOreProcessor = new OreProcessorRecipe.OreProcessorRecipeType();
	
	public static void register() {
		// Must run before the type lookup in IOreProcessorRecipe, which fetches this same entry by
		// TYPE_ID.
		Registry.m_122965_(Registry.f_122864_, OreProcessorRecipe.TYPE_ID, recipeOreProcessor);
	}
}
