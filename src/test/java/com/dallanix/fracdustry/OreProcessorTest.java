/*
 * Tests the ore processor's timing, energy use and idle cases, and how its process time follows
 * the common config. It also checks that a recipe reads the same from JSON and from a network
 * buffer, and that the recipe shows in the JeiStandIn category. The machine tests place the
 * processor at the origin through poweredProcessor and tick the world. The AfterEach hook reloads
 * an empty config map, so a changed process time never carries into the next test.
 */
package com.dallanix.fracdustry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dallanix.fracdustry.common.config.FDCommonConfig;
import com.dallanix.fracdustry.common.data.recipes.OreProcessorRecipe;
import com.dallanix.fracdustry.common.data.recipes.init.FDRecipeTypes;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

import mezz.jei.api.runtime.JeiStandIn;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.items.IItemHandler;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class OreProcessorTest {
    private static final BlockPos POS = new BlockPos(0, 64, 0);

    /**
     * Host.machine adds 500 per pass while its counter is below 5000, which is ten passes, so 5000
     * goes in on the WEST side.
     */
    private static IItemHandler poweredProcessor(Minecraft mc, ItemStack input) {
        return Host.machine(mc, POS, "ore_processor", 5000, input);
    }

    @AfterEach
    void defaultConfig() { FDCommonConfig.COMMON_CONFIG.load(Map.of()); }

    @Test
    void processesEachInputAfterTheProcessTimeWhileLit() {
        Minecraft mc = Host.world();
        IItemHandler items = poweredProcessor(mc, new ItemStack(Items.RAW_IRON, 2));
        // With the default time of 200, the f_61448_ property is true at tick 100, slot 1 is empty
        // at tick 200, and two f_42416_ appear at tick 201. The second raw iron finishes within
        // 200 more ticks, giving four.
        Host.tick(mc, 100);
        assertTrue(mc.serverLevel.m_8055_(POS).m_61143_(BlockStateProperties.f_61448_));
        Host.tick(mc, 100);
        assertTrue(items.getStackInSlot(1).m_41619_());
        Host.tick(mc, 1);
        assertEquals(2, items.getStackInSlot(1).m_41613_());
        assertEquals(Items.f_42416_, items.getStackInSlot(1).m_41720_());
        Host.tick(mc, 200);
        assertEquals(4, items.getStackInSlot(1).m_41613_());
        // Two runs at 5 a tick for 200 ticks each cost at least 2000, so at most 3000 may remain.
        // Two ticks later, with the input gone, the property must be false.
        assertTrue(Host.energy(mc, POS, Direction.WEST) <= 5000 - 2 * 200 * 5, "each item costs 5 a tick for 200 ticks");
        Host.tick(mc, 2);
        assertFalse(mc.serverLevel.m_8055_(POS).m_61143_(BlockStateProperties.f_61448_));
    }

    @Test
    void makesNothingFromAnInputWithoutRecipeOrIntoAFullOutput() {
        Minecraft mc = Host.world();
        // Stone has no recipe, so it stays in slot 0 and slot 1 stays empty.
        IItemHandler items = poweredProcessor(mc, new ItemStack(Items.STONE, 1));
        Host.tick(mc, 300);
        assertEquals(1, items.getStackInSlot(0).m_41613_());
        assertTrue(items.getStackInSlot(1).m_41619_());

        items.extractItem(0, 1, false);
        items.insertItem(0, new ItemStack(Items.RAW_IRON, 1), false);
        // One raw iron makes 2, and 63 plus 2 is 65, more than the slot takes. Nothing runs, the
        // 5000 must stay untouched and the property stays false.
        items.insertItem(1, new ItemStack(Items.f_42416_, 63), false);
        Host.tick(mc, 300);
        assertEquals(1, items.getStackInSlot(0).m_41613_());
        assertEquals(63, items.getStackInSlot(1).m_41613_());
        assertEquals(5000, Host.energy(mc, POS, Direction.WEST), "no energy is spent on what cannot be made");
        assertFalse(mc.serverLevel.m_8055_(POS).m_61143_(BlockStateProperties.f_61448_));
    }

    @Test
    void processTimeFollowsTheConfigAndFallsBackWhenOutOfRange() {
        // A configured time of 40 finishes one item in 41 ticks, like the step from 200 to 201
        // above.
        FDCommonConfig.COMMON_CONFIG.load(Map.of("Process Time.initial_processing_time", "40"));
        Minecraft mc = Host.world();
        IItemHandler items = poweredProcessor(mc, new ItemStack(Items.RAW_IRON, 1));
        Host.tick(mc, 41);
        assertEquals(2, items.getStackInSlot(1).m_41613_());

        // A value of 0 is out of range, so getProcess falls back to 200.
        FDCommonConfig.COMMON_CONFIG.load(Map.of("Process Time.initial_processing_time", "0"));
        assertEquals(200, OreProcessorRecipe.getProcess());
    }

    @Test
    void jsonAndNetworkFormsGiveTheSameRecipeAndJeiShowsIt() throws Exception {
        OreProcessorRecipe.Serializer serializer = FDRecipeTypes.recipeSerializerOreProcessor.get();
        ResourceLocation id = new ResourceLocation("fracdustry", "test");
        // A recipe read from JSON, written to a buffer and read back must keep the same m_8043_
        // text. It must also keep one m_7527_ entry that accepts raw iron and rejects stone.
        OreProcessorRecipe fromJson = serializer.m_6729_(id, json("[{\"item\": \"minecraft:raw_iron\"}]"));
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        serializer.m_6178_(buffer, fromJson);
        OreProcessorRecipe fromNetwork = serializer.m_8005_(id, buffer);
        assertEquals(fromJson.m_8043_().toString(), fromNetwork.m_8043_().toString());
        assertEquals(1, fromNetwork.m_7527_().size());
        assertTrue(fromNetwork.m_7527_().get(0).test(new ItemStack(Items.RAW_IRON)));
        assertFalse(fromNetwork.m_7527_().get(0).test(new ItemStack(Items.STONE)));

        // An empty ingredient array makes the JSON read throw IndexOutOfBoundsException.
        assertThrows(IndexOutOfBoundsException.class, () -> serializer.m_6729_(id, json("[]")));

        // A world is created before JeiStandIn loads the mod's classes. The ore_processor category
        // must be titled Ore Processor, and its first drawn recipe shows raw iron in slot 0 and 2
        // iron ingots in slot 1.
        Host.world();
        JeiStandIn jei = new JeiStandIn();
        jei.load(Host.mod().classes());
        ResourceLocation uid = new ResourceLocation("fracdustry", "ore_processor");
        assertEquals("Ore Processor", jei.categories.get(uid).getTitle().getString());
        JeiStandIn.Layout layout = jei.drawRecipe(uid, 0, 0, 0);
        assertEquals(Items.RAW_IRON, layout.getItemStacks().slots.get(0).stacks().get(0).m_41720_());
        assertEquals("2 minecraft:iron_ingot", layout.getItemStacks().slots.get(1).stacks().get(0).toString());
    }

    /**
     * Wraps the given ingredients array text in a fracdustry:ore_processor recipe whose output is
     * 2 iron ingots.
     */
    private static JsonObject json(String ingredients) {
        return JsonParser.parseString("{\"type\": \"fracdustry:ore_processor\", \"ingredients\": " + ingredients
                + ", \"output\": {\"item\": \"minecraft:iron_ingot\", \"count\": 2}}").getAsJsonObject();
    }
}
