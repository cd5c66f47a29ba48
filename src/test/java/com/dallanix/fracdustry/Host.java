package com.dallanix.fracdustry;

import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.registries.ForgeRegistries;

/** Loads the mod through the host stand-in once and starts a new world for each test. */
public final class Host {
    public static ModLoader.LoadedMod mod() {
        try {
            return ModLoader.load(Path.of("target", "no-config"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new world with the player standing near the origin. */
    public static Minecraft world() {
        Minecraft mc = Minecraft.start(mod().recipes());
        mc.serverPlayer.m_6034_(0.5, 64, 3.5);
        return mc;
    }

    public static Item item(String name) { return ForgeRegistries.ITEMS.getValue(new ResourceLocation("fracdustry", name)); }

    /** The player, looking the given way, places the named block of the mod at the position. */
    public static void place(Minecraft mc, BlockPos pos, String block, Direction looking) {
        mc.serverPlayer.m_146922_(looking == Direction.NORTH ? 180 : looking == Direction.EAST ? 270 : looking == Direction.WEST ? 90 : 0);
        mc.serverPlayer.m_150109_().m_6836_(0, new ItemStack(item(block)));
        mc.useItemOn(pos);
    }

    public static int energy(Minecraft mc, BlockPos pos, Direction side) {
        return mc.serverLevel.m_7702_(pos).getCapability(CapabilityEnergy.ENERGY, side).map(e -> e.getEnergyStored()).orElse(-1);
    }

    /** Places the named machine looking west, so its back faces west, powers it there and puts the input in. */
    public static IItemHandler machine(Minecraft mc, BlockPos pos, String block, int energy, ItemStack input) {
        place(mc, pos, block, Direction.WEST);
        for (int i = 0; i < energy; i += 500) {
            mc.serverLevel.m_7702_(pos).getCapability(CapabilityEnergy.ENERGY, Direction.WEST).ifPresent(e -> e.receiveEnergy(500, false));
        }
        IItemHandler items = items(mc, pos);
        items.insertItem(0, input, false);
        return items;
    }

    public static IItemHandler items(Minecraft mc, BlockPos pos) {
        return mc.serverLevel.m_7702_(pos).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, Direction.UP).orElse(null);
    }

    public static void tick(Minecraft mc, int ticks) {
        for (int i = 0; i < ticks; i++) mc.tick();
    }
}
