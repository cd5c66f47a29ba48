/*
 * Defines how ore processor recipes are shown in JEI. The constructor builds a 180x68 background,
 * a block icon and a 33x4 progress strip from the mod's textures. setIngredients hands JEI the
 * recipe's inputs and its item output, and setRecipe places an input slot and an output slot, then
 * fills them from those ingredients. draw overlays the progress strip on top of the background.
 */
package com.dallanix.fracdustry.common.integration.jei.categories;

import com.mojang.blaze3d.vertex.PoseStack;
import com.dallanix.fracdustry.common.block.init.FDBlocks;
import com.dallanix.fracdustry.common.data.recipes.OreProcessorRecipe;

import javax.annotation.Nonnull;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class OreProcessorRecipeCategory implements IRecipeCategory<OreProcessorRecipe> {
    /**
     * JEI identifies this category by this id, which getUid returns.
     */
    public static final ResourceLocation UID = new ResourceLocation("fracdustry", "ore_processor");
    public static final ResourceLocation BACKGROUND = new ResourceLocation("fracdustry", "textures/gui/ore_processor/screen.png");
    public static final ResourceLocation PROCESS = new ResourceLocation("fracdustry", "textures/gui/ore_processor/process_bar.png");


    private final IDrawable background;
    private final IDrawable icon;
    private final IDrawable processBar;

    public OreProcessorRecipeCategory(IGuiHelper helper) {
        // Crops the top-left 180x68 pixels of the screen texture; the slot and bar coordinates
        // below are relative to this area.
        this.background = helper.createDrawable(BACKGROUND, 0, 0, 180, 68);
        this.icon = helper.createDrawableIngredient(new ItemStack(FDBlocks.blockOreProcessor.get()));
        this.processBar = helper.createDrawable(PROCESS, 0, 0, 33, 4);
    }

    @Nonnull
    @Override
    public ResourceLocation getUid() {
        return UID;
    }

    @Nonnull
    @Override
    public Class<? extends OreProcessorRecipe> getRecipeClass() {
        return OreProcessorRecipe.class;
    }

    @Nonnull
    @Override
    public Component getTitle() {
        return FDBlocks.blockOreProcessor.get().m_49954_();
    }

    @Nonnull
    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Nonnull
    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public void setIngredients(final OreProcessorRecipe recipe, final IIngredients ingredients) {
        ingredients.setInputIngredients(recipe.m_7527_());
        ingredients.setOutput(VanillaTypes.ITEM, recipe.m_8043_());
    }

    @Override
    public void setRecipe(IRecipeLayout recipeLayout, @Nonnull OreProcessorRecipe recipe, @Nonnull IIngredients ingredients) {

        // Slot index 0 is the input at (53,25) and index 1 the output at (110,25); both slots are
        // initialised before set so they exist when the ingredients are distributed into them.
        recipeLayout.getItemStacks().init(0, true, 53, 25);
        recipeLayout.getItemStacks().init(1, false, 110, 25);
        recipeLayout.getItemStacks().set(ingredients);

    }

    @Override
    public void draw(@Nonnull OreProcessorRecipe recipe, @Nonnull PoseStack matrixStack, double mouseX, double mouseY) {
        // The bar is drawn whole and static at (74,32), in the gap between the two slots, whatever
        // the recipe or mouse position.
        processBar.draw(matrixStack, 74, 32);

    }


}
