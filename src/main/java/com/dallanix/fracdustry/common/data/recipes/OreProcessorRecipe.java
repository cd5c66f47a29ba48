/*
 * Defines the ore processor recipe, which matches when slot 0 of a container satisfies its first
 * ingredient and yields a fixed output stack. The nested Serializer builds recipes from JSON with
 * exactly one ingredient. It moves them over the network as an ingredient count, then the
 * ingredients, then the output, and its write and read methods must keep that order. The
 * processing time comes from config, not from the recipe.
 */
package com.dallanix.fracdustry.common.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.dallanix.fracdustry.common.block.impl.machines.FDOreProcessorBlock;
import com.dallanix.fracdustry.common.config.FDCommonConfig;
import com.dallanix.fracdustry.common.data.recipes.init.FDRecipeTypes;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.NonNullList;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class OreProcessorRecipe implements IOreProcessorRecipe {
	private final ResourceLocation id;
	
	private final ItemStack output;
	
	private final NonNullList<Ingredient> recipeItems;
	
	public OreProcessorRecipe(ResourceLocation id, ItemStack output, NonNullList<Ingredient> recipeItems) {
		this.id = id;
		this.output = output;
		this.recipeItems = recipeItems;
	}
	
	@Override
	public boolean m_5818_(@Nonnull Container inv, @Nonnull Level world) {
		// Only slot 0 and the first ingredient are checked; an empty ingredient list would make
		// get(0) throw.
		return this.recipeItems.get(0).test(inv.m_8020_(0));
	}
	
	@Nonnull
	@Override
	public NonNullList<Ingredient> m_7527_() {
		return recipeItems;
	}
	
	@Nonnull
	@Override
	public ItemStack m_5874_(@Nonnull Container container) {
		return output.m_41777_();
	}
	
	@Nonnull
	@Override
	public ItemStack m_8043_() {
		return output.m_41777_();
	}
	
	public static int getProcess() {
		// Clamps the configured time to at least 1, so a config value of 0 or -20 gives 1.
		return Math.max(FDCommonConfig.ORE_PROCESSOR_BASE_PROCESS_TIME.get(), 1);
	}
	
	@Nonnull
	@Override
	public ItemStack m_8042_() {
		return new ItemStack(FDOreProcessorBlock.BLOCK);
	}
	
	@Nonnull
	@Override
	public ResourceLocation m_6423_() {
		return id;
	}
	
	@Nonnull
	@Override
	public RecipeSerializer<?> m_7707_() {
		return FDRecipeTypes.recipeSerializerOreProcessor.get();
	}
	
	public static class OreProcessorRecipeType implements RecipeType<OreProcessorRecipe> {
		
		@Override
		public String toString() {
			return IOreProcessorRecipe.TYPE_ID.toString();
		}
	}
	
	public static class Serializer extends ForgeRegistryEntry<RecipeSerializer<?>> implements RecipeSerializer<OreProcessorRecipe> {
		@Nonnull
		@Override
		public OreProcessorRecipe m_6729_(@Nonnull ResourceLocation recipeId, @Nonnull JsonObject json) {
			ItemStack output = ShapedRecipe.m_151274_(GsonHelper.m_13930_(json, "output"));
			
			JsonArray ingredients = GsonHelper.m_13933_(json, "ingredients");
			// The list has a fixed size of one, so the loop reads only ingredients[0]; extra
			// entries are ignored and an empty array makes get(0) throw.
			NonNullList<Ingredient> inputs = NonNullList.m_122780_(1, Ingredient.f_43901_);
			
			for (int i = 0; i < inputs.size(); ++i) {
				inputs.set(i, Ingredient.m_43917_(ingredients.get(i)));
			}
			
			return new OreProcessorRecipe(recipeId, output, inputs);
		}
		
		
		@Nullable
		@Override
		public OreProcessorRecipe m_8005_(@Nonnull ResourceLocation recipeId, FriendlyByteBuf buffer) {
			// Reads the count that m_6178_ writes first, so a recipe received over the network may
			// carry more than one ingredient even though JSON recipes have one.
			int count = buffer.m_130242_();
			NonNullList<Ingredient> inputs = NonNullList.m_122780_(count, Ingredient.f_43901_);
			
			for (int j = 0; j < inputs.size(); ++j) {
				inputs.set(j, Ingredient.m_43940_(buffer));
			}
			
			ItemStack output = buffer.m_130267_();
			return new OreProcessorRecipe(recipeId, output, inputs);
		}
		
		
		@Override
		public void m_6178_(FriendlyByteBuf buffer, OreProcessorRecipe recipe) {
			// Order here must mirror m_8005_: count, each ingredient, then the output stack.
			buffer.m_130130_(recipe.m_7527_().size());
			
			for (Ingredient ing : recipe.m_7527_()) {
				ing.m_43923_(buffer);
			}
			
			buffer.writeItemStack(recipe.m_8043_(), false);
		}
	}
}
