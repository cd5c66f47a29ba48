/*
 * Gives ore processor recipes shared defaults: the recipe type is fetched by TYPE_ID, and both
 * boolean methods return true for any input.
 */
package com.dallanix.fracdustry.common.data.recipes;

import javax.annotation.Nonnull;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;

public interface IOreProcessorRecipe extends Recipe<Container> {
	ResourceLocation TYPE_ID = new ResourceLocation("fracdustry", "ore_processor");
	
	@Nonnull
	default RecipeType<?> m_6671_(){
		// Looks up the entry that FDRecipeTypes.register stores under TYPE_ID, so this must only
		// be called after that registration.
		return Registry.f_122864_.m_6612_(TYPE_ID).get();
	}
	
	default boolean m_8004_(int width, int height){
		return true;
	}
	
	default boolean m_5598_(){
		return true;
	}
}
