// Stand-in for Minecraft's RecipeManager: recipes by type, loaded from data JSON through their serializers.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class RecipeManager {
    private final List<Recipe<?>> recipes = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
        return recipes.stream().filter(r -> r.m_6671_() == type).map(r -> (T) r).filter(r -> r.m_5818_(container, level)).findFirst();
    }

    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> List<T> m_44013_(RecipeType<T> type) {
        return recipes.stream().filter(r -> r.m_6671_() == type).map(r -> (T) r).toList();
    }

    public void add(Recipe<?> recipe) { recipes.add(recipe); }

    /** Host: reads every data/NAMESPACE/recipes/NAME.json below the root through the serializer its type names. */
    public void load(Path root) throws IOException {
        Path data = root.resolve("data");
        if (!Files.isDirectory(data)) return;
        try (Stream<Path> files = Files.walk(data)) {
            // Only files directly inside a recipes folder are read, so files in its subfolders are
            // skipped. Minecraft loads those too and puts the subfolder in the id.
            for (Path file : files.filter(f -> f.toString().endsWith(".json") && f.getParent().getFileName().toString().equals("recipes")).sorted().toList()) {
                String namespace = data.relativize(file).getName(0).toString();
                String name = file.getFileName().toString().replace(".json", "");
                JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
                RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(GsonHelper.m_13906_(json, "type")));
                // This stops the whole load, as malformed JSON also does. Minecraft logs the bad
                // recipe and goes on without it.
                if (serializer == null) throw new IllegalStateException("Unknown recipe serializer in " + file);
                add(serializer.m_6729_(new ResourceLocation(namespace, name), json));
            }
        }
    }

    /** Host: the client's copy, each recipe sent through its serializer's network form as the game syncs them. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RecipeManager synced() {
        RecipeManager client = new RecipeManager();
        for (Recipe<?> recipe : recipes) {
            RecipeSerializer serializer = recipe.m_7707_();
            FriendlyByteBuf buffer = new FriendlyByteBuf();
            serializer.m_6178_(buffer, recipe);
            client.add(serializer.m_8005_(recipe.m_6423_(), buffer));
        }
        return client;
    }
}
