/*
 * Tests the electric furnace's cooking time, how the processing-time coefficient in the common
 * config scales it, and that the furnace stays idle without energy, a recipe or room for output.
 * Each test builds a fresh world and places the furnace at the origin through Host.machine, with
 * the given energy and the input in slot 0. It then ticks the world and reads slot 1. The
 * AfterEach hook reloads an empty config map, so a changed coefficient never carries into the next
 * test.
 */
package com.dallanix.fracdustry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dallanix.fracdustry.common.config.FDCommonConfig;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.items.IItemHandler;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ElectricFurnaceTest {
    private static final BlockPos POS = new BlockPos(0, 64, 0);

    private static IItemHandler furnace(Minecraft mc, int energy, ItemStack input) {
        return Host.machine(mc, POS, "electric_furnace", energy, input);
    }

    @AfterEach
    void defaultConfig() { FDCommonConfig.COMMON_CONFIG.load(Map.of()); }

    @Test
    void smeltsEachItemAfterItsCookingTimeTimesTheCoefficient() {
        Minecraft mc = Host.world();
        IItemHandler items = furnace(mc, 2000, new ItemStack(Items.RAW_IRON, 2));
        // Raw iron takes 200 ticks here: the f_61448_ property is true at tick 100, the output is
        // still empty at tick 200, and the ingot appears on tick 201.
        Host.tick(mc, 100);
        assertTrue(mc.serverLevel.m_8055_(POS).m_61143_(BlockStateProperties.f_61448_));
        Host.tick(mc, 100);
        assertTrue(items.getStackInSlot(1).m_41619_());
        Host.tick(mc, 1);
        assertEquals("1 minecraft:iron_ingot", items.getStackInSlot(1).toString());

        // A coefficient of 0.5 halves the 200 ticks to 100, so 101 ticks and 1000 energy are
        // enough for one ingot.
        FDCommonConfig.COMMON_CONFIG.load(Map.of("Process Time's coefficient.initial_processing_time_coefficient", "0.5"));
        mc = Host.world();
        items = furnace(mc, 1000, new ItemStack(Items.RAW_IRON, 1));
        Host.tick(mc, 101);
        assertEquals("1 minecraft:iron_ingot", items.getStackInSlot(1).toString());
    }

    @Test
    void makesNoProgressWithoutEnergyRecipeOrRoom() {
        Minecraft mc = Host.world();
        IItemHandler items = furnace(mc, 0, new ItemStack(Items.RAW_IRON, 1));
        Host.tick(mc, 300);
        assertTrue(items.getStackInSlot(1).m_41619_());
        items.extractItem(0, 1, false);
        items.insertItem(0, new ItemStack(Items.COAL, 1), false);
        // Coal has no furnace recipe, so the 500 energy given here must stay unspent.
        mc.serverLevel.m_7702_(POS).getCapability(CapabilityEnergy.ENERGY, Direction.WEST).ifPresent(e -> e.receiveEnergy(500, false));
        Host.tick(mc, 300);
        assertEquals("1 minecraft:coal", items.getStackInSlot(0).toString());
        assertTrue(items.getStackInSlot(1).m_41619_());

        items.extractItem(0, 1, false);
        items.insertItem(0, new ItemStack(Items.RAW_IRON, 1), false);
        items.insertItem(1, new ItemStack(Items.f_42416_, 64), false);
        Host.tick(mc, 300);
        // With 64 of item f_42416_ already in slot 1, the raw iron cannot be smelted, and the
        // stored 500 must be unchanged after 300 ticks.
        assertEquals(500, Host.energy(mc, POS, Direction.WEST), "no energy is spent while the output is full");
    }
}
