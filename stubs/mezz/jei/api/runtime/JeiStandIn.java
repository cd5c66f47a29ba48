// Stand-in for JEI itself (host only): loads @JeiPlugin classes, keeps their categories and recipes by uid, and lays out and draws one recipe.
package mezz.jei.api.runtime;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IGuiItemStackGroup;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public class JeiStandIn {
    public final Map<ResourceLocation, IRecipeCategory<?>> categories = new LinkedHashMap<>();
    public final Map<ResourceLocation, List<Object>> recipes = new LinkedHashMap<>();
    private final IGuiHelper guiHelper = new GuiHelper();
    private final IJeiHelpers jeiHelpers = () -> guiHelper;

    public void load(List<Class<?>> classes) throws ReflectiveOperationException {
        List<IModPlugin> plugins = new ArrayList<>();
        for (Class<?> c : classes) {
            if (c.isAnnotationPresent(JeiPlugin.class)) {
                plugins.add((IModPlugin) c.getDeclaredConstructor().newInstance());
            }
        }
        IRecipeCategoryRegistration categoryRegistration = new IRecipeCategoryRegistration() {
            @Override
            public void addRecipeCategories(IRecipeCategory<?>... recipeCategories) {
                for (IRecipeCategory<?> category : recipeCategories) {
                    categories.put(category.getUid(), category);
                }
            }

            @Override
            public IJeiHelpers getJeiHelpers() { return jeiHelpers; }
        };
        IRecipeRegistration recipeRegistration = (added, uid) -> recipes.computeIfAbsent(uid, k -> new ArrayList<>()).addAll(added);
        for (IModPlugin plugin : plugins) {
            plugin.registerCategories(categoryRegistration);
        }
        for (IModPlugin plugin : plugins) {
            plugin.registerRecipes(recipeRegistration);
        }
    }

    // Shows recipe number index of the category: background, the category's own drawing, then the slots' items.
    @SuppressWarnings("unchecked")
    public <T> Layout drawRecipe(ResourceLocation categoryUid, int index, double mouseX, double mouseY) {
        IRecipeCategory<T> category = (IRecipeCategory<T>) categories.get(categoryUid);
        T recipe = (T) recipes.get(categoryUid).get(index);
        Ingredients ingredients = new Ingredients();
        category.setIngredients(recipe, ingredients);
        Layout layout = new Layout();
        category.setRecipe(layout, recipe, ingredients);
        PoseStack poseStack = new PoseStack();
        category.getBackground().draw(poseStack);
        category.draw(recipe, poseStack, mouseX, mouseY);
        layout.getItemStacks().draw();
        return layout;
    }

    public static class Ingredients implements IIngredients {
        private final Map<IIngredientType<?>, List<List<?>>> inputs = new LinkedHashMap<>();
        private final Map<IIngredientType<?>, List<List<?>>> outputs = new LinkedHashMap<>();

        @Override
        public void setInputIngredients(List<Ingredient> ingredients) {
            List<List<?>> lists = new ArrayList<>();
            for (Ingredient ingredient : ingredients) {
                lists.add(Arrays.asList(ingredient.m_43908_()));
            }
            inputs.put(VanillaTypes.ITEM, lists);
        }

        @Override
        public <T> void setOutput(IIngredientType<T> ingredientType, T output) {
            outputs.put(ingredientType, List.<List<?>>of(List.of(output)));
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> List<List<T>> getInputs(IIngredientType<T> ingredientType) {
            return (List<List<T>>) (List<?>) inputs.getOrDefault(ingredientType, List.of());
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> List<List<T>> getOutputs(IIngredientType<T> ingredientType) {
            return (List<List<T>>) (List<?>) outputs.getOrDefault(ingredientType, List.of());
        }
    }

    public static class Layout implements IRecipeLayout {
        private final ItemStackGroup itemStacks = new ItemStackGroup();

        @Override
        public ItemStackGroup getItemStacks() { return itemStacks; }

        @Override
        public String toString() { return itemStacks.slots.values().toString(); }
    }

    public record Slot(int index, boolean input, int x, int y, List<ItemStack> stacks) {
    }

    public static class ItemStackGroup implements IGuiItemStackGroup {
        public final Map<Integer, Slot> slots = new TreeMap<>();

        @Override
        public void init(int slotIndex, boolean input, int xPosition, int yPosition) {
            slots.put(slotIndex, new Slot(slotIndex, input, xPosition, yPosition, new ArrayList<>()));
        }

        // Inputs go to the input slots and outputs to the output slots, each in slot index order.
        @Override
        public void set(IIngredients ingredients) {
            Iterator<List<ItemStack>> inputs = ingredients.getInputs(VanillaTypes.ITEM).iterator();
            Iterator<List<ItemStack>> outputs = ingredients.getOutputs(VanillaTypes.ITEM).iterator();
            for (Slot slot : slots.values()) {
                Iterator<List<ItemStack>> from = slot.input() ? inputs : outputs;
                if (from.hasNext()) {
                    slot.stacks().clear();
                    slot.stacks().addAll(from.next());
                }
            }
        }

        // A slot is 18 wide with its 16 wide item inset by 1; the first alternative is the one shown.
        void draw() {
            for (Slot slot : slots.values()) {
                if (!slot.stacks().isEmpty()) {
                    // JEI cycles through a slot's alternatives over time, while this stub draws
                    // only the first and never changes it.
                    RenderSystem.RECORD.add("jei slot " + slot.index() + " item " + slot.stacks().get(0) + " at " + (slot.x() + 1) + "," + (slot.y() + 1));
                }
            }
        }
    }

    private static class GuiHelper implements IGuiHelper {
        @Override
        public IDrawable createDrawable(ResourceLocation resourceLocation, int u, int v, int width, int height) {
            return new Drawable(resourceLocation, resourceLocation + " u=" + u + " v=" + v, width, height);
        }

        @Override
        public IDrawable createDrawableIngredient(ItemStack ingredient) {
            return new Drawable(null, "item " + ingredient, 16, 16);
        }
    }

    private static class Drawable implements IDrawable {
        private final ResourceLocation texture;
        private final String what;
        private final int width;
        private final int height;

        Drawable(ResourceLocation texture, String what, int width, int height) {
            this.texture = texture;
            this.what = what;
            this.width = width;
            this.height = height;
        }

        @Override
        public int getWidth() { return width; }

        @Override
        public int getHeight() { return height; }

        /**
         * Only records a texture bind and a line and draws nothing, unlike JEI, whose drawables
         * render the texture region at the offset.
         */
        @Override
        public void draw(PoseStack poseStack, int xOffset, int yOffset) {
            if (texture != null) {
                RenderSystem.m_157456_(0, texture);
            }
            RenderSystem.RECORD.add("jei draw " + what + " " + width + "x" + height + " at " + xOffset + "," + yOffset);
        }
    }
}
