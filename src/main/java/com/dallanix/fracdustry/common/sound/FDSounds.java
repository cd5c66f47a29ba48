/*
 * Registers two sound events in FDRegistryHandler.Sounds, each named by the same string as its
 * registry entry.
 */
package com.dallanix.fracdustry.common.sound;

import com.dallanix.fracdustry.common.util.FDRegistryHandler;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.RegistryObject;

public class FDSounds {
	public static final RegistryObject<SoundEvent> solar_generator_loop = register("solar_generator_loop");
	public static final RegistryObject<SoundEvent> ore_processor_loop = register("ore_processor_loop");

	private static RegistryObject<SoundEvent> register(String name) {
		// The location uses the fracdustry namespace and the registry name as its path, so a
		// sound's resource entry must use that same name.
		return FDRegistryHandler.Sounds.register(name, () -> new SoundEvent(new ResourceLocation("fracdustry", name)));
	}
}
