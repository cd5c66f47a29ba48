/*
 * Tests the wind chain in the stub game world. The first test stacks a vawt on a kinetic generator
 * with an ore processor beside it, ticks, checks the energy that reaches the processor, and
 * expects the recorded renders to show both spin animations. The second fills a kinetic generator
 * with 1000 energy and copies its saved tag into a new block entity, which must report the same
 * amount. The third checks the vawt power value against height, a level field and a block placed
 * above.
 */
package com.dallanix.fracdustry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dallanix.fracdustry.common.blockentity.Generators.FDKineticGeneratorBlockEntity;
import com.dallanix.fracdustry.common.tools.CalculateWindPower;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.energy.CapabilityEnergy;

import org.junit.jupiter.api.Test;

class WindTest {
    @Test
    void turbineFeedsTheKineticGeneratorWhichFeedsItsBackNeighbour() {
        Minecraft mc = Host.world();
        BlockPos vawt = new BlockPos(0, 45, 0);
        BlockPos kinetic = vawt.m_7495_();
        BlockPos receiver = kinetic.m_142300_(Direction.NORTH);
        Host.place(mc, kinetic, "kinetic_generator", Direction.NORTH);
        Host.place(mc, vawt, "vawt", Direction.NORTH);
        Host.place(mc, receiver, "ore_processor", Direction.SOUTH);
        // At y 45 the turbine yields 2 per tick, as the third test expects, so over 10 ticks the
        // processor gets 9 × 2 = 18 rather than 20.
        Host.tick(mc, 10);
        // The generator passes on, each tick, what it held when its tick began: one tick behind.
        assertEquals(9 * 2, Host.energy(mc, receiver, Direction.SOUTH));

        RenderSystem.RECORD.clear();
        // Each block entity of the server level is rendered at partial tick 0. The checks then
        // look in the recorded lines for the model or texture name together with its animation
        // name.
        BlockEntityRenderers.render(mc.serverLevel.blockEntities(), 0);
        assertTrue(RenderSystem.RECORD.stream().anyMatch(line -> line.contains("vawt.geo.json") && line.contains("animation.vawt.spin, loop=true")));
        assertTrue(RenderSystem.RECORD.stream().anyMatch(line -> line.contains("kinetic_generator.png") && line.contains("animation.kinetic_generator.spin")));
    }

    @Test
    void kineticGeneratorKeepsItsEnergyAcrossSaveAndLoad() {
        Minecraft mc = Host.world();
        BlockPos pos = new BlockPos(0, 64, 0);
        Host.place(mc, pos, "kinetic_generator", Direction.NORTH);
        BlockEntity generator = mc.serverLevel.m_7702_(pos);
        generator.getCapability(CapabilityEnergy.ENERGY, Direction.UP).ifPresent(e -> e.receiveEnergy(1000, false));
        mc.tick();
        BlockEntity loaded = new FDKineticGeneratorBlockEntity(pos, generator.m_58900_());
        loaded.m_142466_(generator.save(new CompoundTag()));
        // orElse(-1) makes a missing capability fail the assertion with -1 rather than throw.
        assertEquals(1000, loaded.getCapability(CapabilityEnergy.ENERGY, Direction.UP).map(e -> e.getEnergyStored()).orElse(-1));
    }

    @Test
    void windPowerFollowsHeightWeatherAndCover() {
        Minecraft mc = Host.world();
        BlockPos pos = new BlockPos(0, 45, 0);
        // At y 45 the expected value is 2 and at y 25 it is 0. Setting f_46438_ to 1 doubles it to
        // 4, and stone placed two m_7494_ steps from the position brings it back to 2.
        assertEquals(2, CalculateWindPower.calculateVawt(mc.serverLevel, pos));
        assertEquals(0, CalculateWindPower.calculateVawt(mc.serverLevel, new BlockPos(0, 25, 0)));
        mc.serverLevel.f_46438_ = 1;
        assertEquals(4, CalculateWindPower.calculateVawt(mc.serverLevel, pos));
        mc.serverLevel.m_46597_(pos.m_7494_().m_7494_(), Blocks.STONE.m_49966_());
        assertEquals(2, CalculateWindPower.calculateVawt(mc.serverLevel, pos));
    }
}
