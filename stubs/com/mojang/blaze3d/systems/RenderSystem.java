// Stand-in for Blaze3d's RenderSystem: records texture binds into the one ordered draw record.
package com.mojang.blaze3d.systems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
    public static final List<String> RECORD = new ArrayList<>();

    public static void m_157456_(int unit, ResourceLocation texture) {
        RECORD.add("bind texture " + unit + " " + texture);
    }
}
