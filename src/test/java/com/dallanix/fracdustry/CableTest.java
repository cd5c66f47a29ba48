/*
 * Checks that energy from a thermal generator reaches an ore processor through a row of cables,
 * stops when the middle cable goes and comes back once it is replaced. Host places the generator
 * at x 0, cables at x 1 to 3 and the processor at x 4, and a coal item is fed to the generator.
 * After each ten-tick run the test reads the processor's stored energy from its WEST side.
 */
package com.dallanix.fracdustry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dallanix.fracdustry.common.block.impl.connectivities.FDCableBlock;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class CableTest {
    @Test
    void cablesCarryGeneratorEnergyToAMachineUntilOneIsBroken() {
        Minecraft mc = Host.world();
        BlockPos generator = new BlockPos(0, 64, 0);
        BlockPos middle = new BlockPos(2, 64, 0);
        BlockPos processor = new BlockPos(4, 64, 0);
        Host.place(mc, generator, "thermal_generator", Direction.NORTH);
        for (int x = 1; x <= 3; x++) Host.place(mc, new BlockPos(x, 64, 0), "energy_cable", Direction.NORTH);
        Host.place(mc, processor, "ore_processor", Direction.WEST);
        mc.serverLevel.m_46597_(middle.m_142300_(Direction.SOUTH), Blocks.STONE.m_49966_());
        Host.items(mc, generator).insertItem(0, new ItemStack(Items.COAL, 1), false);

        // The last cable must connect toward the processor. The middle cable must not connect on
        // its SOUTH side, where the stone was put, so the stone stays out of the network.
        assertTrue(mc.serverLevel.m_8055_(new BlockPos(3, 64, 0)).m_61143_(FDCableBlock.PROPERTY_MAP.get(Direction.EAST)));
        assertFalse(mc.serverLevel.m_8055_(middle).m_61143_(FDCableBlock.PROPERTY_MAP.get(Direction.SOUTH)));
        Host.tick(mc, 10);
        assertEquals(200, Host.energy(mc, processor, Direction.WEST));

        mc.serverLevel.m_46961_(middle, true);
        Host.tick(mc, 10);
        // The reading stays at 200 after m_46961_ runs on the middle cable, so with the chain cut
        // nothing more arrives. A new cable at the same spot rejoins the chain, and the amount
        // must rise above 200.
        assertEquals(200, Host.energy(mc, processor, Direction.WEST));

        Host.place(mc, middle, "energy_cable", Direction.NORTH);
        Host.tick(mc, 10);
        assertTrue(Host.energy(mc, processor, Direction.WEST) > 200);
    }
}
