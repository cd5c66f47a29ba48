// Stand-in for Forge's ModLoadingContext: takes the configs the mod registers.
package net.minecraftforge.fml;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private final Map<ModConfig.Type, ForgeConfigSpec> configs = new LinkedHashMap<>();

    /**
     * One global instance here, where Forge keeps one context per thread.
     */
    public static ModLoadingContext get() { return INSTANCE; }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { configs.put(type, spec); }

    public Map<ModConfig.Type, ForgeConfigSpec> configs() { return configs; }
}
