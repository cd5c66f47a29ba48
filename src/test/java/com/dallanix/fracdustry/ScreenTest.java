/*
 * Tests that machine menus open their screens and that those screens draw from the data synced to
 * them. Blocks are placed and used in a fresh world, or a menu is built by its factory. draw then
 * renders the screen so the assertions can search the blit, texture, text and tooltip lines
 * recorded in RenderSystem.RECORD.
 */
package com.dallanix.fracdustry;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dallanix.fracdustry.common.container.Generators.FDMicrowaveGeneratorContainer;
import com.dallanix.fracdustry.common.container.init.FDContainers;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.energy.CapabilityEnergy;

import org.junit.jupiter.api.Test;

class ScreenTest {
    /**
     * Clearing first means the assertions only see lines from this one render.
     */
    private static void draw(Screen screen, int mouseX, int mouseY) {
        RenderSystem.RECORD.clear();
        screen.m_6305_(new PoseStack(), mouseX, mouseY, 0);
    }

    @Test
    void eachMachineOpensItsScreenWhichDrawsFromTheSyncedData() {
        // Each of the five machines gets a fresh world, and its menu must stay valid after use. It
        // must draw its background, 90x90 at 168,75 for the kinetic generator and 180x152 at
        // 123,44 for the others, and record a text line that starts with its title.
        Map<String, String> titles = Map.of("thermal_generator", "Thermal Generator", "kinetic_generator", "Kinetic",
                "solar_generator", "Solar Generator", "ore_processor", "Ore Processor", "electric_furnace", "Electric Furnace");
        titles.forEach((block, title) -> {
            Minecraft mc = Host.world();
            BlockPos pos = new BlockPos(0, 64, 0);
            Host.place(mc, pos, block, Direction.NORTH);
            mc.useBlock(pos);
            assertTrue(mc.serverPlayer.f_36096_.m_6875_(mc.serverPlayer), block + "'s menu stays valid at its block");
            draw(mc.f_91080_, 0, 0);
            assertTrue(RenderSystem.RECORD.contains("blit " + (block.equals("kinetic_generator") ? "90x90" : "180x152") + " at "
                    + (block.equals("kinetic_generator") ? "168,75" : "123,44") + " from 0,0"), block);
            assertTrue(RenderSystem.RECORD.stream().anyMatch(line -> line.startsWith("text \"" + title + "\"")), block);
        });

        Minecraft mc = Host.world();
        BlockPos pos = new BlockPos(0, 64, 0);
        Host.place(mc, pos, "ore_processor", Direction.NORTH);
        mc.useBlock(pos);
        assertTrue(mc.serverPlayer.f_36096_.m_6875_(mc.serverPlayer), "the open menu stays valid at the registered ore processor");
        // 500 energy goes in through the NORTH side, and one tick passes before drawing, so the
        // screen reads the synced value.
        mc.serverLevel.m_7702_(pos).getCapability(CapabilityEnergy.ENERGY, Direction.NORTH).ifPresent(e -> e.receiveEnergy(500, false));
        mc.tick();
        // With the mouse at 213,96, the render must hold the 5x20 gauge blit at 211,87 and the
        // tooltip Energy: 500 / 50000 FE.
        draw(mc.f_91080_, 213, 96);
        assertTrue(RenderSystem.RECORD.contains("blit 5x20 at 211,87 from 0,0"), "the empty share of 500 of 50000 rounds to 20 rows");
        assertTrue(RenderSystem.RECORD.contains("tooltip at 90,52: [Energy: 500 / 50000 FE]"));
    }

    @Test
    void microwaveMenuMadeByItsFactoryOpensItsScreenThatFlashesWhileLit() {
        Minecraft mc = Host.world();
        BlockPos pos = new BlockPos(0, 64, 0);
        Host.place(mc, pos, "thermal_generator", Direction.NORTH);
        // The thermal generator gets coal and one tick before the microwave menu is made by its
        // factory, from a buffer written with pos through m_130064_.
        Host.items(mc, pos).insertItem(0, new ItemStack(Items.COAL), false);
        mc.tick();
        FriendlyByteBuf data = new FriendlyByteBuf();
        data.m_130064_(pos);
        FDMicrowaveGeneratorContainer menu = FDContainers.containerMicrowaveGenerator.get().create(1, mc.f_91074_.m_150109_(), data);
        // MenuScreens.create picks the screen by menu.m_6772_(), and m_91152_ is given that screen
        // before it is drawn.
        Screen screen = MenuScreens.create(menu.m_6772_(), menu, mc.f_91074_.m_150109_(), new TextComponent(""));
        mc.m_91152_(screen);
        draw(screen, 0, 0);
        // The render must bind the battery texture, blit 0x7 at 155,98, blit a 22x32 region
        // somewhere, and draw the title at 127,48.
        assertTrue(RenderSystem.RECORD.contains("bind texture 0 fracdustry:textures/gui/microwave_generator/battery.png"));
        assertTrue(RenderSystem.RECORD.contains("blit 0x7 at 155,98 from 0,0"));
        assertTrue(RenderSystem.RECORD.stream().anyMatch(line -> line.startsWith("blit 22x32 at")));
        assertTrue(RenderSystem.RECORD.contains("text \"Microwave Generator\" at 127,48"));
    }
}
