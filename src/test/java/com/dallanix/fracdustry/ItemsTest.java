/*
 * Tests three item behaviours: a dispenser holding a petroleum bucket, the damage that crafting
 * tools carry forward, and the magnifier's cooldown on server and client. The dispenser test
 * builds its block directly and calls DispenserBlock.dispense. The tool test only needs the loaded
 * mod for ForgeHooks.getContainerItem. The magnifier test compares the cooldowns of both players
 * and the lines that RenderSystem.RECORD collects.
 */
package com.dallanix.fracdustry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dallanix.fracdustry.common.block.init.FDBlocks;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraftforge.common.ForgeHooks;

import org.junit.jupiter.api.Test;

class ItemsTest {
    @Test
    void dispenserPoursPetroleumIntoAirAndDropsTheBucketBeforeABlock() {
        Minecraft mc = Host.world();
        BlockPos dispenser = new BlockPos(0, 64, 0);
        BlockPos front = dispenser.m_142300_(Direction.EAST);
        mc.serverLevel.m_46597_(dispenser, Blocks.DISPENSER.m_49966_().m_61124_(DispenserBlock.f_52659_, Direction.EAST));
        // With open space in front, dispensing returns Items.f_42446_ and leaves the mod's
        // petroleum fluid block at front.
        ItemStack left = DispenserBlock.dispense(mc.serverLevel, dispenser, new ItemStack(Host.item("petroleum_bucket")));
        assertEquals(Items.f_42446_, left.m_41720_());
        assertEquals(FDBlocks.fluidPetroleum.get(), mc.serverLevel.m_8055_(front).m_60734_());

        mc.serverLevel.m_46597_(front, Blocks.STONE.m_49966_());
        // Once front holds stone, dispensing returns an empty stack, the petroleum bucket becomes
        // the level's first drop, and the stone stays.
        left = DispenserBlock.dispense(mc.serverLevel, dispenser, new ItemStack(Host.item("petroleum_bucket")));
        assertTrue(left.m_41619_());
        assertEquals(Host.item("petroleum_bucket"), mc.serverLevel.drops.get(0).stack().m_41720_());
        assertEquals(Blocks.STONE, mc.serverLevel.m_8055_(front).m_60734_());
    }

    @Test
    void craftingLeavesTheToolOneDamageFurtherUntilItsLastPoint() {
        Host.mod();
        // For both tools, the container item has one more m_41773_ than the stack: 0 gives 1 and
        // 62 gives 63. A stack at 63 gives an empty stack, so the tool is used up.
        for (Item tool : new Item[]{Host.item("magnifier"), Host.item("consumable_tool")}) {
            ItemStack stack = new ItemStack(tool);
            ItemStack left = ForgeHooks.getContainerItem(stack);
            assertEquals(tool, left.m_41720_());
            assertEquals(1, left.m_41773_());
            stack.m_41721_(62);
            assertEquals(63, ForgeHooks.getContainerItem(stack).m_41773_());
            stack.m_41721_(63);
            assertTrue(ForgeHooks.getContainerItem(stack).m_41619_());
        }
    }

    @Test
    void magnifierCoolsDownOnBothSidesAndShowsItsActivationOnTheClient() {
        Minecraft mc = Host.world();
        Item magnifier = Host.item("magnifier");
        mc.serverPlayer.m_150109_().m_6836_(0, new ItemStack(magnifier));
        mc.f_91074_.m_150109_().m_6836_(0, new ItemStack(magnifier));
        RenderSystem.RECORD.clear();
        // The server-side use records nothing; only the client-side use on f_91073_ records the
        // activation line.
        magnifier.m_7203_(mc.serverLevel, mc.serverPlayer, InteractionHand.MAIN_HAND);
        assertTrue(RenderSystem.RECORD.isEmpty());
        magnifier.m_7203_(mc.f_91073_, mc.f_91074_, InteractionHand.MAIN_HAND);
        assertEquals("item activation 1 fracdustry:magnifier", RenderSystem.RECORD.get(0));
        // The server's cooldown then reads 60 ticks, and 60 world ticks must clear it for both
        // players.
        assertEquals(60, mc.serverPlayer.m_36335_().remaining(magnifier));
        Host.tick(mc, 60);
        assertTrue(!mc.serverPlayer.m_36335_().m_41519_(magnifier) && !mc.f_91074_.m_36335_().m_41519_(magnifier));
    }
}
