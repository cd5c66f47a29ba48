// Stand-in for Minecraft's Ingredient: the items that fit a recipe slot, from items, JSON or the network.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;

import java.util.Arrays;
import java.util.function.Predicate;
import java.util.stream.StreamSupport;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient f_43901_ = new Ingredient(new ItemStack[0]);

    private final ItemStack[] items;

    private Ingredient(ItemStack[] items) { this.items = items; }

    public static Ingredient m_43927_(ItemStack... stacks) { return new Ingredient(stacks); }

    public static Ingredient m_43929_(ItemLike... items) {
        return new Ingredient(Arrays.stream(items).map(ItemStack::new).toArray(ItemStack[]::new));
    }

    public static Ingredient m_43917_(JsonElement json) {
        if (json == null || json.isJsonNull()) throw new JsonSyntaxException("Item cannot be null");
        if (json.isJsonArray()) {
            if (json.getAsJsonArray().size() == 0) throw new JsonSyntaxException("Item array cannot be empty, at least one item must be defined");
            return new Ingredient(StreamSupport.stream(json.getAsJsonArray().spliterator(), false)
                    .flatMap(e -> Arrays.stream(m_43917_(e).items)).toArray(ItemStack[]::new));
        }
        if (!json.isJsonObject()) throw new JsonSyntaxException("Expected item to be object or array of objects");
        // Only the item form is read, so an object naming a tag, which Minecraft's Ingredient
        // accepts, fails here for want of an item key.
        String id = GsonHelper.m_13906_(json.getAsJsonObject(), "item");
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
        if (item == null) throw new JsonSyntaxException("Unknown item '" + id + "'");
        return m_43929_(item);
    }

    public static Ingredient m_43940_(FriendlyByteBuf buffer) {
        ItemStack[] stacks = new ItemStack[buffer.m_130242_()];
        for (int i = 0; i < stacks.length; i++) stacks[i] = buffer.m_130267_();
        return new Ingredient(stacks);
    }

    public void m_43923_(FriendlyByteBuf buffer) {
        buffer.m_130130_(items.length);
        for (ItemStack stack : items) buffer.m_130055_(stack);
    }

    public ItemStack[] m_43908_() { return items; }

    @Override
    public boolean test(ItemStack stack) {
        if (stack == null) return false;
        if (items.length == 0) return stack.m_41619_();
        return Arrays.stream(items).anyMatch(item -> item.m_41720_() == stack.m_41720_());
    }
}
