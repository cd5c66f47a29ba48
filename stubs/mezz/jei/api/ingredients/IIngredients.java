// Stand-in for JEI's IIngredients: a recipe's inputs and outputs, per ingredient type, each a list of alternatives.
package mezz.jei.api.ingredients;

import java.util.List;

import net.minecraft.world.item.crafting.Ingredient;

public interface IIngredients {
    void setInputIngredients(List<Ingredient> inputs);

    <T> void setOutput(IIngredientType<T> ingredientType, T output);

    <T> List<List<T>> getInputs(IIngredientType<T> ingredientType);

    <T> List<List<T>> getOutputs(IIngredientType<T> ingredientType);
}
