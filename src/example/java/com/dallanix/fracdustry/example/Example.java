/*
 * Runs the mod from main. ModLoader.load reads the mod with the config folder, and the printouts
 * list the fracdustry entries of each registry, the recipe type, whether each @ObjectHolder field
 * was filled, every config value and each creative tab. Minecraft.start then builds a world from
 * the loaded recipes. A player places a generator, three cables and an ore processor, feeds them
 * items and ticks the level, while small helpers read back block states, capabilities and drawn
 * screens. Last, JeiStandIn loads the same classes and draws the ore processor recipe.
 */
package com.dallanix.fracdustry.example;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.lang.reflect.Field;
import java.nio.file.Path;

import mezz.jei.api.runtime.JeiStandIn;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;

/**
 * Plays the host's part: loads the mod as Forge would, then a player builds a thermal generator,
 * three energy cables and an ore processor, fuels and uses them, and looks at their screens and
 * at the JEI page. Everything it prints comes from the mod's own code run by the stand-in.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        ModLoader.LoadedMod mod = ModLoader.load(Path.of("config"));
        System.out.println("== Registered under fracdustry:");
        // Each registry's keys are filtered to those whose m_135827_ equals "fracdustry" and
        // printed through m_135815_, so other entries in the same registry are left out.
        ForgeRegistries.ORDER.forEach(registry -> System.out.println(registry.name() + ": " + registry.entries().keySet().stream()
                .filter(id -> id.m_135827_().equals("fracdustry")).map(ResourceLocation::m_135815_).toList()));
        // orElseThrow ends the run with an exception if nothing is registered under
        // fracdustry:ore_processor.
        System.out.println("recipe type: " + net.minecraft.core.Registry.f_122864_.m_6612_(new ResourceLocation("fracdustry", "ore_processor")).orElseThrow());
        for (Class<?> c : mod.classes()) {
            for (Field field : c.getDeclaredFields()) {
                // field.get(null) reads each annotated field as a static field, which the
                // @ObjectHolder fields shown here are; a null value prints as empty.
                if (field.isAnnotationPresent(ObjectHolder.class)) {
                    System.out.println("@ObjectHolder " + c.getName().replace("com.dallanix.fracdustry.common.", "") + "." + field.getName() + ": "
                            + (field.get(null) != null ? "filled" : "empty (the registered entry is not of its type)"));
                }
            }
        }
        // Every value of every registered spec is printed, keyed by config type; after the
        // Fracdustry constructor these are the COMMON and CLIENT specs.
        ModLoadingContext.get().configs().forEach((type, spec) -> spec.values().forEach((path, value) -> System.out.println(type + " config " + path + " = " + value.get())));
        CreativeModeTab.TABS.forEach(tab -> System.out.println("tab " + tab.m_40786_().getString() + ", icon " + tab.m_40787_()));

        // mod.recipes() is handed to the world before any block is placed, so the machines tick
        // against the recipes the loader collected.
        Minecraft mc = Minecraft.start(mod.recipes());
        Inventory inventory = mc.serverPlayer.m_150109_();
        mc.serverPlayer.m_6034_(0.5, 64, 3.5);
        mc.serverPlayer.m_146922_(180);
        System.out.println("\n== The player, looking north, places a thermal generator at (0, 64, 0)");
        BlockPos generator = new BlockPos(0, 64, 0);
        place(mc, generator, "thermal_generator");
        System.out.println("it faces " + mc.serverLevel.m_8055_(generator).m_61143_(BlockStateProperties.f_61374_));
        System.out.println("three cables run east from it; the player turns west and places an ore processor at their end");
        // Cables go at x 1 to 3, so the processor at x 4 touches the last one; the states printed
        // below show which of their sides connected.
        for (int x = 1; x <= 3; x++) place(mc, new BlockPos(x, 64, 0), "energy_cable");
        mc.serverPlayer.m_146922_(90);
        BlockPos processor = new BlockPos(4, 64, 0);
        place(mc, processor, "ore_processor");
        for (int x = 1; x <= 3; x++) System.out.println("cable " + x + ": " + mc.serverLevel.m_8055_(new BlockPos(x, 64, 0)));

        System.out.println("\n== The player opens the generator and shift-clicks two coal and a stone block");
        // Slots 9 and 10 are filled directly; the shift-clicks below address them by menu slot,
        // and the printout reads menu slot 0 as the fuel slot.
        inventory.m_6836_(9, new ItemStack(Items.COAL, 2));
        inventory.m_6836_(10, new ItemStack(Items.STONE, 1));
        mc.useBlock(generator);
        mc.serverPlayer.f_36096_.shiftClick(mc.serverPlayer, 1);
        // Stone has no furnace burn time, so the generator's fuel slot rejects it; findStone then
        // reports where it went among slots 0 to 8, or -1.
        mc.serverPlayer.f_36096_.shiftClick(mc.serverPlayer, 2);
        System.out.println("fuel slot: " + mc.serverPlayer.f_36096_.f_38839_.get(0).m_7993_() + "; stone now in hotbar slot " + findStone(inventory));
        // Each burning tick adds ENERGY_PER_TICK = 20 to the generator, and sendOutPower offers up
        // to min(stored, 100) to each neighbour, so at most 20 × 20 = 400 FE can reach the
        // processor here.
        for (int i = 0; i < 20; i++) mc.tick();
        // The processor is read from its WEST side; a side with no energy capability reads 0, the
        // same as an empty store.
        System.out.println("after 20 ticks: lit=" + lit(mc, generator) + ", processor energy " + energy(mc, processor, Direction.WEST));
        // animateTick is called once by hand, and particles holds what it produced.
        mc.serverLevel.animateTick(generator);
        System.out.println("particles: " + mc.serverLevel.particles);
        show(mc, 200, 109);

        System.out.println("\n== The player puts two raw iron into the ore processor and waits");
        // Inserting through the UP handler with simulate false puts two raw iron straight into
        // slot 0, without going through the menu.
        mc.serverLevel.m_7702_(processor).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, Direction.UP)
                .ifPresent(items -> items.insertItem(0, new ItemStack(Items.RAW_IRON, 2), false));
        mc.useBlock(processor);
        // With a printout every 150 ticks, input, output, lit state and energy are shown at ticks
        // 150, 300 and 450.
        for (int tick = 1; tick <= 450; tick++) {
            mc.tick();
            if (tick % 150 == 0) {
                var items = mc.serverLevel.m_7702_(processor).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, Direction.UP).orElse(null);
                System.out.println("tick " + tick + ": input " + items.getStackInSlot(0) + ", output " + items.getStackInSlot(1)
                        + ", lit=" + lit(mc, processor) + ", energy " + energy(mc, processor, Direction.WEST));
            }
        }
        show(mc, 215, 96);

        System.out.println("\n== JEI");
        JeiStandIn jei = new JeiStandIn();
        jei.load(mod.classes());
        jei.categories.forEach((uid, category) -> System.out.println("category " + uid + " \"" + category.getTitle().getString() + "\": " + jei.recipes.get(uid).size() + " recipe(s)"));
        // RECORD is cleared so only the recipe draw below is printed.
        RenderSystem.RECORD.clear();
        System.out.println(jei.drawRecipe(new ResourceLocation("fracdustry", "ore_processor"), 0, 0, 0));
        RenderSystem.RECORD.forEach(line -> System.out.println("  " + line));
    }

    /**
     * Overwrites inventory slot 0 with one item named fracdustry:block and uses it at pos; the
     * ITEMS lookup needs an item registered under the same name as the block.
     */
    private static void place(Minecraft mc, BlockPos pos, String block) {
        mc.serverPlayer.m_150109_().m_6836_(0, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("fracdustry", block))));
        mc.useItemOn(pos);
    }

    private static boolean lit(Minecraft mc, BlockPos pos) {
        BlockState state = mc.serverLevel.m_8055_(pos);
        // Assumes the block at pos has f_61448_, as every FDAbstractHDBlock does.
        return state.m_61143_(BlockStateProperties.f_61448_);
    }

    private static int energy(Minecraft mc, BlockPos pos, Direction side) {
        // Returns 0 both when the side offers no energy capability and when the storage is empty.
        return mc.serverLevel.m_7702_(pos).getCapability(CapabilityEnergy.ENERGY, side).map(e -> e.getEnergyStored()).orElse(0);
    }

    private static int findStone(Inventory inventory) {
        // Only slots 0 to 8 are searched; -1 means no stone was found there.
        for (int i = 0; i < 9; i++) if (inventory.m_8020_(i).m_41720_() == Items.STONE) return i;
        return -1;
    }

    /** Draws the open screen with the mouse at the given spot and prints what it drew. */
    private static void show(Minecraft mc, int mouseX, int mouseY) {
        // Clearing first keeps earlier draws out of this printout.
        RenderSystem.RECORD.clear();
        // f_91080_ is the screen opened by the last useBlock; the partial tick is 0.
        mc.f_91080_.m_6305_(new PoseStack(), mouseX, mouseY, 0);
        System.out.println(mc.f_91080_.getClass().getSimpleName() + " drew:");
        RenderSystem.RECORD.forEach(line -> System.out.println("  " + line));
    }
}
