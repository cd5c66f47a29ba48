// Stand-in for Minecraft's Screen: a sized screen with a font, background and tooltips, recorded.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public abstract class Screen extends GuiComponent {
    protected final Component f_96539_;
    public int f_96543_;
    public int f_96544_;
    protected Font f_96547_;

    protected Screen(Component title) { this.f_96539_ = title; }

    public void m_6575_(Font font, int width, int height) {
        this.f_96547_ = font;
        this.f_96543_ = width;
        this.f_96544_ = height;
    }

    /**
     * Empty in this stub, unlike Minecraft, whose Screen render draws the screen's added widgets.
     */
    public void m_6305_(PoseStack pose, int mouseX, int mouseY, float partialTicks) {}

    public void m_7333_(PoseStack pose) { RenderSystem.RECORD.add("background"); }

    public void m_96617_(PoseStack pose, List<? extends FormattedCharSequence> lines, int x, int y) {
        RenderSystem.RECORD.add("tooltip at " + x + "," + y + ": " + lines);
    }
}
