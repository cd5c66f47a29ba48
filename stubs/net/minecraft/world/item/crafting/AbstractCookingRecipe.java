// Stand-in for Minecraft's AbstractCookingRecipe: one ingredient cooked into a result over a time.
package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class AbstractCookingRecipe implements Recipe<Container> {
    protected final RecipeType<?> f_43729_;
    protected final ResourceLocation f_43730_;
    protected final Ingredient f_43732_;
    protected final ItemStack f_43733_;
    protected final int f_43735_;

    /**
     * Minecraft's constructor also takes a recipe group and an experience amount; this one has
     * neither.
     */
    public AbstractCookingRecipe(RecipeType<?> type, ResourceLocation id, Ingredient ingredient, ItemStack result, int cookingTime) {
        this.f_43729_ = type;
        this.f_43730_ = id;
        this.f_43732_ = ingredient;
        this.f_43733_ = result;
        this.f_43735_ = cookingTime;
    }

    @Override
    public boolean m_5818_(Container container, Level level) { return f_43732_.test(container.m_8020_(0)); }

    @Override
    public ItemStack m_5874_(Container container) { return f_43733_.m_41777_(); }

    @Override
    public boolean m_8004_(int width, int height) { return true; }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        NonNullList<Ingredient> list = NonNullList.m_122779_();
        list.add(f_43732_);
        return list;
    }

    @Override
    public ItemStack m_8043_() { return f_43733_; }

    @Override
    public ResourceLocation m_6423_() { return f_43730_; }

    @Override
    public RecipeType<?> m_6671_() { return f_43729_; }

    public int m_43753_() { return f_43735_; }
}
