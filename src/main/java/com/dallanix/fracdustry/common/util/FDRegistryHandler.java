/*
 * Holds six deferred registers for the fracdustry namespace. register first forces FDBlocks,
 * FDItems, FDContainers and FDSounds to initialise, which runs their static register calls. It
 * then attaches all six registers to the bus it is given, so every entry is already queued when
 * the bus fires.
 */
package com.dallanix.fracdustry.common.util;

import com.dallanix.fracdustry.common.block.init.FDBlocks;
import com.dallanix.fracdustry.common.container.init.FDContainers;
import com.dallanix.fracdustry.common.item.init.FDItems;
import com.dallanix.fracdustry.common.sound.FDSounds;

import java.lang.invoke.MethodHandles;
import java.util.List;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The mod's deferred registers. The holder classes add their entries when they load, so they are
 * loaded before the registers are handed to the mod bus.
 */
public class FDRegistryHandler {
	public static final DeferredRegister<Block> Blocks = DeferredRegister.create(ForgeRegistries.BLOCKS, "fracdustry");
	public static final DeferredRegister<Item> Items = DeferredRegister.create(ForgeRegistries.ITEMS, "fracdustry");
	public static final DeferredRegister<Fluid> Fluids = DeferredRegister.create(ForgeRegistries.FLUIDS, "fracdustry");
	public static final DeferredRegister<MenuType<?>> Containers = DeferredRegister.create(ForgeRegistries.CONTAINERS, "fracdustry");
	public static final DeferredRegister<RecipeSerializer<?>> RecipeSerializers = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "fracdustry");
	public static final DeferredRegister<SoundEvent> Sounds = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "fracdustry");

	public static void register(IEventBus bus) {
		// Initialisation follows the list order; FDItems reads FDBlocks fields, so FDBlocks must
		// initialise without needing FDItems.
		for (Class<?> holder : List.of(FDBlocks.class, FDItems.class, FDContainers.class, FDSounds.class)) {
			try {
				// Runs the class's static initialisers if they have not run yet; if the lookup
				// lacks access, the IllegalAccessException is rethrown as an unchecked
				// IllegalStateException.
				MethodHandles.lookup().ensureInitialized(holder);
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		// Attached only after every holder class has loaded, so no entry is added to a register
		// after it is hooked to the bus.
		for (DeferredRegister<?> register : List.of(Blocks, Items, Fluids, Containers, RecipeSerializers, Sounds)) {
			register.register(bus);
		}
	}
}
