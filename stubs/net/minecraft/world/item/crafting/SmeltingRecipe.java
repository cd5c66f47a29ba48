// Stand-in for Minecraft's SmeltingRecipe, with its serializer: a furnace recipe.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.ItemStack;

public class SmeltingRecipe extends AbstractCookingRecipe {
    public static final Serializer SERIALIZER = new Serializer();

    public SmeltingRecipe(ResourceLocation id, Ingredient ingredient, ItemStack result, int cookingTime) {
        super(RecipeType.f_44108_, id, ingredient, result, cookingTime);
    }

    @Override
    public RecipeSerializer<?> m_7707_() { return SERIALIZER; }

    public static class Serializer extends net.minecraftforge.registries.ForgeRegistryEntry<RecipeSerializer<?>> implements RecipeSerializer<SmeltingRecipe> {
        @Override
        public SmeltingRecipe m_6729_(ResourceLocation id, JsonObject json) {
            // Unlike Minecraft, a result given as a bare item id string fails here, and group and
            // experience are neither read nor sent over the network.
            return new SmeltingRecipe(id, Ingredient.m_43917_(json.get("ingredient")), ShapedRecipe.m_151274_(GsonHelper.m_13930_(json, "result")),
                    GsonHelper.m_13824_(json, "cookingtime", 200));
        }

        @Override
        public SmeltingRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buffer) {
            return new SmeltingRecipe(id, Ingredient.m_43940_(buffer), buffer.m_130267_(), buffer.m_130242_());
        }

        @Override
        public void m_6178_(FriendlyByteBuf buffer, SmeltingRecipe recipe) {
            recipe.f_43732_.m_43923_(buffer);
            buffer.m_130055_(recipe.f_43733_);
            buffer.m_130130_(recipe.f_43735_);
        }
    }
}
