/*
 * Registers the mod's JEI plugin. It adds the ore processor category, then fills it with every
 * non-null ore processor recipe taken from the recipe manager reached through the client Minecraft
 * instance, tagged with that category's UID.
 */
package com.dallanix.fracdustry.common.integration.jei;

import com.dallanix.fracdustry.common.data.recipes.init.FDRecipeTypes;
import com.dallanix.fracdustry.common.integration.jei.categories.OreProcessorRecipeCategory;

import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeManager;

@JeiPlugin
public class FracdustryJei implements IModPlugin {
	@Nonnull
	@Override
	public ResourceLocation getPluginUid() {
		return new ResourceLocation("fracdustry", "jei_plugin");
	}
	
	@Override
	public void registerCategories(IRecipeCategoryRegistration registration) {
		registration.addRecipeCategories(
				new OreProcessorRecipeCategory(registration.getJeiHelpers().getGuiHelper()) // Ore Processor
		);
	}
	
	@Override
	public void registerRecipes(IRecipeRegistration registration) {
		// requireNonNull throws if Minecraft.m_91087_().f_91073_ is null when JEI calls this, so
		// that field must be set by then.
		RecipeManager rm = Objects.requireNonNull(Minecraft.m_91087_().f_91073_).m_7465_();
		
		// The list is tagged with OreProcessorRecipeCategory.UID, so the recipes land in the
		// category added in registerCategories.
		registration.addRecipes(
				rm.m_44013_(FDRecipeTypes.recipeOreProcessor)
						.stream()
						.filter(Objects::nonNull)
						.collect(Collectors.toList()),
				OreProcessorRecipeCategory.UID
		);
	}
}
