/*
 * Runs one thermal generator through a full burn in the stub game world. It places the generator
 * with an ore processor beside it, opens the generator's screen by using the block, and
 * shift-clicks coal and stone from the player's inventory, expecting only the coal to reach the
 * menu's first slot. It then ticks the world and expects a state flag to turn on, energy to reach
 * the processor, a flame particle from the client level and the flag to turn off once the fuel is
 * spent. Breaking the block must drop the generator's own item.
 */
package com.dallanix.fracdustry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dallanix.fracdustry.client.screen.Generators.FDThermalGeneratorScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

import org.junit.jupiter.api.Test;

class ThermalGeneratorTest {
    @Test
    void burnsShiftClickedCoalIntoEnergyForItsNeighbourUntilSpent() {
        Minecraft mc = Host.world();
        BlockPos generator = new BlockPos(0, 64, 0);
        BlockPos processor = new BlockPos(1, 64, 0);
        Host.place(mc, generator, "thermal_generator", Direction.NORTH);
        Host.place(mc, processor, "ore_processor", Direction.WEST);
        assertEquals(Direction.SOUTH, mc.serverLevel.m_8055_(generator).m_61143_(BlockStateProperties.f_61374_));

        Inventory inventory = mc.serverPlayer.m_150109_();
        inventory.m_6836_(9, new ItemStack(Items.COAL, 1));
        inventory.m_6836_(10, new ItemStack(Items.STONE, 1));
        mc.useBlock(generator);
        assertTrue(mc.f_91080_ instanceof FDThermalGeneratorScreen);
        AbstractContainerMenu menu = mc.serverPlayer.f_36096_;
        menu.shiftClick(mc.serverPlayer, 1);
        menu.shiftClick(mc.serverPlayer, 2);
        assertEquals(Items.COAL, menu.f_38839_.get(0).m_7993_().m_41720_());
        assertEquals(Items.STONE, inventory.m_8020_(0).m_41720_(), "stone goes to the hotbar, never into the fuel slot");

        Host.tick(mc, 10);
        assertTrue(mc.serverLevel.m_8055_(generator).m_61143_(BlockStateProperties.f_61448_));
        // Ten ticks at 20 energy each, read from the processor's WEST face.
        assertEquals(10 * 20, Host.energy(mc, processor, Direction.WEST));
        mc.f_91073_.animateTick(generator);
        assertTrue(mc.f_91073_.particles.get(0).startsWith("SimpleParticleType[name=flame]"));

        Host.tick(mc, 1600);
        assertFalse(mc.serverLevel.m_8055_(generator).m_61143_(BlockStateProperties.f_61448_));
        // The world has now run 1610 ticks in total, yet the expected energy is 1600 × 20 = 32000,
        // so the processor must receive 20 per tick for only 1600 ticks and nothing after the coal
        // runs out.
        assertEquals(1600 * 20, Host.energy(mc, processor, Direction.WEST));

        mc.serverLevel.m_46961_(generator, true);
        assertEquals(Host.item("thermal_generator"), mc.serverLevel.drops.get(0).stack().m_41720_());
    }
}
