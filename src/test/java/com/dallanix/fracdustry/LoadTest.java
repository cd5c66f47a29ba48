/*
 * Checks, in one test, what loading the mod leaves behind. That covers the names it registers
 * under the fracdustry namespace, the ObjectHolder fields filled from the registries, the default
 * config values, and an icon and title for every creative tab. Host.mod loads the mod and supplies
 * its classes. names turns a registry into plain strings, so sets of short names can be compared.
 */
package com.dallanix.fracdustry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dallanix.fracdustry.common.block.impl.machines.FDOreProcessorBlock;
import com.dallanix.fracdustry.common.config.FDCommonConfig;
import com.dallanix.fracdustry.client.config.FDClientConfig;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.ObjectHolder;

import org.junit.jupiter.api.Test;

class LoadTest {
    /**
     * Keeps the ids whose m_135827_ equals fracdustry and maps each one to m_135815_, giving a set
     * of strings to compare with plain names.
     */
    private static Set<String> names(ForgeRegistry<?> registry) {
        return registry.entries().keySet().stream().filter(id -> id.m_135827_().equals("fracdustry")).map(ResourceLocation::m_135815_).collect(Collectors.toSet());
    }

    @Test
    void loadingRegistersEverythingFillsHoldersAndKeepsConfigDefaults() throws IllegalAccessException {
        Host.mod();
        Set<String> machines = Set.of("thermal_generator", "kinetic_generator", "solar_generator", "vawt", "ore_processor", "electric_furnace");
        assertTrue(names(ForgeRegistries.BLOCKS).containsAll(machines));
        assertTrue(names(ForgeRegistries.BLOCKS).containsAll(List.of("energy_cable", "research_desk", "petroleum")));
        assertTrue(names(ForgeRegistries.ITEMS).containsAll(machines));
        assertTrue(names(ForgeRegistries.ITEMS).containsAll(List.of("steel_ingot", "bronze_pickaxe", "petroleum_bucket", "magnifier", "steel_chestplate")));
        assertTrue(names(ForgeRegistries.BLOCK_ENTITIES).containsAll(machines));
        // The container names include microwave_generator, and vawt is not required there. Fluids,
        // sound events and recipe serializers use assertEquals, so an extra fracdustry entry in
        // any of them fails the test.
        assertTrue(names(ForgeRegistries.CONTAINERS).containsAll(Set.of("thermal_generator", "kinetic_generator", "solar_generator",
                "microwave_generator", "ore_processor", "electric_furnace")));
        assertEquals(Set.of("petroleum_fluid", "petroleum_fluid_flowing"), names(ForgeRegistries.FLUIDS));
        assertEquals(Set.of("solar_generator_loop", "ore_processor_loop"), names(ForgeRegistries.SOUND_EVENTS));
        assertEquals(Set.of("ore_processor"), names(ForgeRegistries.RECIPE_SERIALIZERS));
        assertTrue(Registry.f_122864_.m_6612_(new ResourceLocation("fracdustry", "ore_processor")).isPresent());

        // Each field with ObjectHolder is looked up by its annotation value: in BLOCK_ENTITIES
        // when the field type accepts a BlockEntityType, otherwise in BLOCKS. Only fields whose
        // type fits the entry found are compared with it by identity and counted, and
        // field.get(null) reads them as static fields.
        int filled = 0;
        for (Class<?> c : Host.mod().classes()) {
            for (Field field : c.getDeclaredFields()) {
                ObjectHolder holder = field.getAnnotation(ObjectHolder.class);
                if (holder == null) continue;
                ResourceLocation id = new ResourceLocation(holder.value());
                Object entry = field.getType().isAssignableFrom(BlockEntityType.class) ? ForgeRegistries.BLOCK_ENTITIES.getValue(id) : ForgeRegistries.BLOCKS.getValue(id);
                if (field.getType().isInstance(entry)) {
                    assertSame(entry, field.get(null), field.toString());
                    filled++;
                }
            }
        }
        // Exactly 13 holder fields must pass, so adding or removing a holder means changing this
        // count.
        assertEquals(13, filled);
        assertNotNull(FDOreProcessorBlock.BLOCK);
        // These values are what the config holds after Host.mod loads from the no-config path.
        assertEquals(200, FDCommonConfig.ORE_PROCESSOR_BASE_PROCESS_TIME.get());
        assertEquals(1.0, FDCommonConfig.ELECTRIC_FURNACE_PROCESS_TIME_COEFFICIENT.get());
        assertEquals(12, FDClientConfig.ICON_LOC_Y.get());
        // Every creative tab must give a non-empty m_40787_ stack and an m_40786_ text that does
        // not start with itemGroup.
        for (CreativeModeTab tab : CreativeModeTab.TABS) {
            assertFalse(tab.m_40787_().m_41619_());
            assertFalse(tab.m_40786_().getString().startsWith("itemGroup."));
        }
    }
}
