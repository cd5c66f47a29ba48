// Stand-in for Forge's mod loader: finds the mod by its mods.toml, constructs it, subscribes its mod-bus
// classes, fires the registry events and fills @ObjectHolder fields, loads its configs, runs common and
// client setup, and loads its recipes and language.
package net.minecraftforge.fml;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.ObjectHolder;

public class ModLoader {
    /** What loading gave: the mod's id, instance and classes, and the server's recipes. */
    public record LoadedMod(String modId, Object instance, List<Class<?>> classes, RecipeManager recipes) {}

    private static LoadedMod loaded;

    /** Loads the one mod on the classpath, once; config files are read from configDir. */
    public static synchronized LoadedMod load(Path configDir) throws Exception {
        if (loaded != null) return loaded;
        bootstrap();
        URL modsToml = ModLoader.class.getClassLoader().getResource("META-INF/mods.toml");
        if (modsToml == null) throw new IllegalStateException("No META-INF/mods.toml on the classpath");
        Path root = Path.of(modsToml.toURI()).getParent().getParent();
        Matcher id = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(Path.of(modsToml.toURI())));
        if (!id.find()) throw new IllegalStateException("mods.toml names no modId");
        String modId = id.group(1);
        List<Class<?>> classes = scan(root);

        EventBus modBus = new EventBus();
        new FMLJavaModLoadingContext(modBus);
        Class<?> modClass = null;
        for (Class<?> c : classes) {
            Mod mod = c.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) modClass = c;
            Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
            // The stand-in runs the client, so only client-side subscribers are registered.
            if (subscriber != null && subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD
                    && List.of(subscriber.value()).contains(Dist.CLIENT)) modBus.register(c);
        }
        if (modClass == null) throw new IllegalStateException("No @Mod(\"" + modId + "\") class");
        Object instance = modClass.getDeclaredConstructor().newInstance();

        for (ForgeRegistry<?> registry : ForgeRegistries.ORDER) {
            modBus.post(new RegistryEvent.Register<>(registry));
            fillObjectHolders(classes, registry);
        }
        for (Map.Entry<ModConfig.Type, ForgeConfigSpec> config : ModLoadingContext.get().configs().entrySet()) {
            Path file = configDir.resolve(modId + "-" + config.getKey().name().toLowerCase() + ".toml");
            // A missing file leaves every value at its default, and nothing is written; Forge
            // creates the file with the defaults. Server configs are read from the same folder
            // here, while Forge reads them from each world.
            config.getValue().load(Files.exists(file) ? readToml(Files.readAllLines(file)) : Map.of());
        }
        modBus.post(new FMLCommonSetupEvent());
        FMLClientSetupEvent clientSetup = new FMLClientSetupEvent();
        modBus.post(clientSetup);
        clientSetup.runWork();

        RecipeManager recipes = new RecipeManager();
        // This is the only vanilla recipe added here; Minecraft loads all of its recipes from its
        // data pack.
        recipes.add(new SmeltingRecipe(new ResourceLocation("iron_ingot_from_smelting_raw_iron"), Ingredient.m_43929_(Items.RAW_IRON), new ItemStack(Items.f_42416_), 200));
        recipes.load(root);
        TranslatableComponent.loadLanguage(modId);
        loaded = new LoadedMod(modId, instance, classes, recipes);
        return loaded;
    }

    /**
     * Registers only these few vanilla entries; Minecraft registers every vanilla block, item and
     * recipe serializer before mods load.
     */
    private static void bootstrap() {
        register(ForgeRegistries.BLOCKS, "air", Blocks.AIR);
        register(ForgeRegistries.BLOCKS, "stone", Blocks.STONE);
        register(ForgeRegistries.BLOCKS, "dispenser", Blocks.DISPENSER);
        register(ForgeRegistries.ITEMS, "air", Items.AIR);
        register(ForgeRegistries.ITEMS, "bucket", Items.f_42446_);
        register(ForgeRegistries.ITEMS, "iron_ingot", Items.f_42416_);
        register(ForgeRegistries.ITEMS, "coal", Items.COAL);
        register(ForgeRegistries.ITEMS, "raw_iron", Items.RAW_IRON);
        register(ForgeRegistries.ITEMS, "stone", Items.STONE);
        register(ForgeRegistries.RECIPE_SERIALIZERS, "smelting", SmeltingRecipe.SERIALIZER);
    }

    private static <T> void register(ForgeRegistry<T> registry, String name, T value) {
        ((net.minecraftforge.registries.ForgeRegistryEntry<?>) value).setRegistryName(new ResourceLocation(name));
        registry.register(value);
    }

    private static List<Class<?>> scan(Path root) throws IOException, ClassNotFoundException {
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                String name = root.relativize(file).toString().replace(".class", "").replace('/', '.').replace('\\', '.');
                classes.add(Class.forName(name, false, ModLoader.class.getClassLoader()));
            }
        }
        return classes;
    }

    private static void fillObjectHolders(List<Class<?>> classes, ForgeRegistry<?> registry) throws IllegalAccessException {
        for (Class<?> c : classes) {
            for (Field field : c.getDeclaredFields()) {
                ObjectHolder holder = field.getAnnotation(ObjectHolder.class);
                if (holder == null || !Modifier.isStatic(field.getModifiers())) continue;
                Object entry = registry.getValue(new ResourceLocation(holder.value()));
                if (entry != null && field.getType().isInstance(entry)) {
                    field.setAccessible(true);
                    field.set(null, entry);
                }
            }
        }
    }

    /** Reads "[section]" headers and "key = value" lines into "section.key" entries; quotes are dropped. */
    static Map<String, String> readToml(List<String> lines) {
        Map<String, String> entries = new HashMap<>();
        String section = "";
        for (String raw : lines) {
            // Cuts from any whitespace followed by # to the end of the line, even inside quotes,
            // and handles no arrays, escapes or multi-line values; Forge reads full TOML.
            String line = raw.replaceAll("\\s+#.*$", "").trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            if (line.startsWith("[")) {
                section = unquote(line.substring(1, line.lastIndexOf(']')).trim()) + ".";
            } else if (line.contains("=")) {
                int eq = line.indexOf('=');
                entries.put(section + unquote(line.substring(0, eq).trim()), unquote(line.substring(eq + 1).trim()));
            }
        }
        return entries;
    }

    private static String unquote(String text) {
        return text.length() >= 2 && (text.startsWith("\"") && text.endsWith("\"") || text.startsWith("'") && text.endsWith("'"))
                ? text.substring(1, text.length() - 1) : text;
    }
}
