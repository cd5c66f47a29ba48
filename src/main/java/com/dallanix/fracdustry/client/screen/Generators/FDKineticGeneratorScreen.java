/*
 * Draws the kinetic generator's 90 by 90 panel centred on the screen, with an energy bar, a
 * two-line title and an energy tooltip. m_6305_ calls m_7333_, then the superclass pass, then
 * m_7025_, each frame. m_7027_ and m_7286_ each recompute the same panel origin and read energy
 * values from f_97732_.
 */
package com.dallanix.fracdustry.client.screen.Generators;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.dallanix.fracdustry.common.container.Generators.FDKineticGeneratorContainer;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.entity.player.Inventory;

public class FDKineticGeneratorScreen extends AbstractContainerScreen<FDKineticGeneratorContainer> {

    private final ResourceLocation SCREEN = new ResourceLocation("fracdustry", "textures/gui/kinetic_generator/screen.png");

    public FDKineticGeneratorScreen(FDKineticGeneratorContainer container, Inventory inv, Component name) {
        super(container, inv, name);
    }

    @Override
    public void m_6305_(@Nonnull PoseStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        m_7333_(matrixStack);
        super.m_6305_(matrixStack, mouseX, mouseY, partialTicks);
        m_7025_(matrixStack, mouseX, mouseY);
    }

    @Override
    protected void m_7027_(@Nonnull final PoseStack matrixStack, final int x, final int y) {
        // Centres the 90-wide panel: with f_96543_ = 320, relX = (320 - 90) / 2 = 115, and integer
        // division drops the half pixel when the difference is odd.
        int relX = (this.f_96543_ - 90) / 2;
        int relY = (this.f_96544_ - 90) / 2;
        // Built fresh on each call and holds at most one line.
        List<FormattedCharSequence> tooltip1 = new ArrayList<>();
        // Energy Mouse Hover
        if (x > relX + 25 && x < relX + 65 && y > relY + 40 && y < relY + 47) {
            // The hover box is exclusive on every edge, so only x from relX + 26 to relX + 64 and
            // y from relY + 41 to relY + 46 trigger it. The line is the translated energy label,
            // then the energy value, then " FE".
            tooltip1.add(new TextComponent(new TranslatableComponent("gui.fracdustry.energy").getString() + this.f_97732_.getCurrentEnergy().m_6413_(0) + " FE").m_7532_());
            // Labels are drawn from the menu's default origin, so the tooltip position is passed
            // relative to it rather than to this smaller panel.
            m_96617_(matrixStack, tooltip1, x - this.f_97735_, y - this.f_97736_);
        }
    }


    @Override
    protected void m_7286_(@Nonnull final PoseStack matrixStack, final float partialTicks, final int x, final int y) {
        RenderSystem.m_157456_(0, SCREEN);
        int relX = (this.f_96543_ - 90) / 2;
        int relY = (this.f_96544_ - 90) / 2;
        // Outline
                                     // U  V   W    H    w    h
        this.m_93133_(matrixStack, relX, relY, 0, 0, 90, 90, 256, 256);
        RenderSystem.m_157456_(0, SCREEN);

        // Energy Bar
        double ce = this.f_97732_.getCurrentEnergy().m_6413_(0);
        double me = this.f_97732_.getMaxEnergy().m_6413_(0);
        // The stored energy's fraction is scaled to the 41-pixel track: 500 of 1000 FE gives 0.5 *
        // 41 = 20.5, which rounds to 21. toIntExact accepts only a rounded value that fits in an
        // int.
        int length = Math.toIntExact(Math.round(ce / me * 41)); // Bar Length
        // The fill is cut from u = 90, v = 0 of the 256 by 256 sheet, 6 pixels high, and starts
        // one pixel inside the hover box at (relX + 26, relY + 41).
        this.m_93133_(matrixStack, relX + 26, relY + 41, 90, 0 , length , 6 , 256, 256);

        // Name
        f_96547_.m_92883_(matrixStack, new TranslatableComponent("gui.fracdustry.title.kinetic_generator_0").getString(), relX + 4, relY + 4, 0xFF3C3C3C);
        // The second title line sits 10 pixels below the first, in the same colour.
        f_96547_.m_92883_(matrixStack, new TranslatableComponent("gui.fracdustry.title.kinetic_generator_1").getString(), relX + 4, relY + 14, 0xFF3C3C3C);
    }
}
