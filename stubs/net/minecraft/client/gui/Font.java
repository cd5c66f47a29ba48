// Stand-in for Minecraft's Font: text draws, recorded instead of drawn.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

public class Font {
    public int m_92883_(PoseStack pose, String text, float x, float y, int color) {
        RenderSystem.RECORD.add("text \"" + text + "\" at " + (int) x + "," + (int) y);
        return (int) x + text.length() * 6;
    }
}
