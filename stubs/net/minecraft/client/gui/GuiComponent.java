// Stand-in for Minecraft's GuiComponent: texture blits, recorded instead of drawn.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

public abstract class GuiComponent {
    public static void m_93133_(PoseStack pose, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        RenderSystem.RECORD.add("blit " + width + "x" + height + " at " + x + "," + y + " from " + (int) u + "," + (int) v);
    }
}
