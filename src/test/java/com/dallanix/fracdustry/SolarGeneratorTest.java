/*
 * Tests the solar generator's daytime gain and sound loop, the energy its menu shows after a
 * neighbour drains it, and charging an item in its slot. solar builds a fresh world, sets dayTime
 * and places the generator at the origin. BATTERY is an item whose stacks offer an EnergyStorage
 * of 1000, so the charge can be read back from the stack.
 */
package com.dallanix.fracdustry;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dallanix.fracdustry.common.container.Generators.FDSolarGeneratorContainer;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.EnergyStorage;

import org.junit.jupiter.api.Test;

class SolarGeneratorTest {
    private static final BlockPos POS = new BlockPos(0, 64, 0);

    /** A battery: an item that offers the energy capability. */
    private static final Item BATTERY = new Item(new Item.Properties()) {
        @Override
        public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
            // Each stack builds its storage lazily, taking and giving up to 1000 per call; any
            // capability other than ENERGY is empty.
            LazyOptional<EnergyStorage> storage = LazyOptional.of(() -> new EnergyStorage(1000, 1000, 1000));
            return new ICapabilityProvider() {
                @Override
                public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
                    return cap == CapabilityEnergy.ENERGY ? storage.cast() : LazyOptional.empty();
                }
            };
        }
    };

    private static Minecraft solar(long dayTime) {
        Minecraft mc = Host.world();
        mc.serverLevel.dayTime = dayTime;
        Host.place(mc, POS, "solar_generator", Direction.NORTH);
        return mc;
    }

    @Test
    void gainsEnergyInDaylightOnlyAndPlaysItsLoop() {
        // At dayTime 6000 the generator gains 20 * (15 - 10) = 100 over 20 ticks, and exactly one
        // sound is recorded.
        Minecraft mc = solar(6000);
        Host.tick(mc, 20);
        assertEquals(20 * (15 - 10), Host.energy(mc, POS, Direction.EAST));
        assertEquals(1, mc.serverLevel.sounds.size());

        // At 18000 it gains nothing, and the same holds at 6000 with stone set at
        // POS.m_7494_().m_7494_().
        mc = solar(18000);
        Host.tick(mc, 20);
        assertEquals(0, Host.energy(mc, POS, Direction.EAST));

        mc = solar(6000);
        mc.serverLevel.m_46597_(POS.m_7494_().m_7494_(), Blocks.STONE.m_49966_());
        Host.tick(mc, 20);
        assertEquals(0, Host.energy(mc, POS, Direction.EAST));
    }

    @Test
    void itsMenuShowsTheEnergyLeftAfterANeighbourTakesAll() {
        Minecraft mc = solar(6000);
        // After 19 ticks the menu is opened. An ore processor is then placed at
        // POS.m_142300_(Direction.EAST), and in the next tick it takes everything. The menu's
        // synced value must read 0 as well.
        Host.tick(mc, 19);
        mc.useBlock(POS);
        Host.place(mc, POS.m_142300_(Direction.EAST), "ore_processor", Direction.WEST);
        Host.tick(mc, 1);
        assertEquals(0, Host.energy(mc, POS, Direction.EAST));
        assertEquals(0, ((FDSolarGeneratorContainer) mc.serverPlayer.f_36096_).getCurrentEnergy().m_6413_(0));
    }

    @Test
    void chargesAnItemInItsSlotAtMost25ATick() {
        Minecraft mc = solar(6000);
        Host.tick(mc, 20);
        // After 20 ticks the store holds 100. In the next tick it gains 5 and passes 25 to the
        // battery, leaving 100 + 5 - 25 = 80.
        ItemStack battery = new ItemStack(BATTERY);
        Host.items(mc, POS).insertItem(0, battery, false);
        Host.tick(mc, 1);
        assertEquals(25, battery.getCapability(CapabilityEnergy.ENERGY).map(e -> e.getEnergyStored()).orElse(0));
        assertEquals(100 + 5 - 25, Host.energy(mc, POS, Direction.EAST));
    }
}
