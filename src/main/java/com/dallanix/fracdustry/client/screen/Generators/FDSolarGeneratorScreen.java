/*
 * Draws the solar generator's 180 by 152 panel centred on the screen, with an energy bar, a sun
 * icon that changes with light level, a title and two tooltips. Every sprite comes from one 256 by
 * 256 sheet: the panel at its origin, the bar at u = 180, v = 0, and 6-pixel sun frames from u =
 * 180, v = 4. m_7027_ and m_7286_ each recompute the same origin and read energy and light from
 * f_97732_.
 */
package com.dallanix.fracdustry.client.screen.Generators;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.dallanix.fracdustry.common.container.Generators.FDSolarGeneratorContainer;

import java.text.MessageFormat;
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

public class FDSolarGeneratorScreen extends AbstractContainerScreen<FDSolarGeneratorContainer> {

    private final ResourceLocation SCREEN = new ResourceLocation("fracdustry", "textures/gui/solar_generator/screen.png");


    public FDSolarGeneratorScreen(FDSolarGeneratorContainer container, Inventory inv, Component name) {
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
        int relX = (this.f_96543_ - 180) / 2;
        int relY = (this.f_96544_ - 152) / 2;
        List<FormattedCharSequence> tooltip1 = new ArrayList<>();
        // Each tooltip has its own list. The two hover boxes do not overlap vertically (61–66
        // against 12–17), so at most one tooltip shows per frame.
        List<FormattedCharSequence> tooltip2 = new ArrayList<>();
        // Energy Mouse Hover
        if (x > relX + 66 && x < relX + 112 && y > relY + 61 && y < relY + 66) {
            tooltip1.add(new TextComponent(new TranslatableComponent("gui.fracdustry.energy").getString() + this.f_97732_.getCurrentEnergy().m_6413_(0) + " FE").m_7532_());
            m_96617_(matrixStack, tooltip1, x - relX, y - relY);
        }

        // Sun Icon Mouse Hover
        if( x > relX + 87 && x < relX + 92 && y > relY + 12 && y < relY + 17){
            // MessageFormat fills the translated pattern's placeholders with three arguments: the
            // light level, 20 times the light above 10 (light 15 gives 100, and light 10 or less
            // gives 0), and the translated seconds unit.
            tooltip2.add(new TextComponent(
                    MessageFormat.format(new TranslatableComponent("gui.fracdustry.solar_status").getString(), this.f_97732_.getLight(), 20 * Math.max(0, this.f_97732_.getLight() - 10), new TranslatableComponent("units.fracdustry.sec").getString())
            ).m_7532_());
            m_96617_(matrixStack, tooltip2, x - relX, y - relY);
        }

    }

    @Override
    protected void m_7286_(@Nonnull final PoseStack matrixStack, final float partialTicks, final int x, final int y) {
        RenderSystem.m_157456_(0, SCREEN);
        int relX = (this.f_96543_ - 180) / 2;
        int relY = (this.f_96544_ - 152) / 2;
        // Outline
        // U  V   W    H    w    h
        this.m_93133_(matrixStack, relX, relY, 0, 0, 180, 152,256, 256);
        // Name
        f_96547_.m_92883_(matrixStack, new TranslatableComponent("gui.fracdustry.title.solar_generator").getString(), relX + 4, relY + 4, 0xFF3C3C3C);
        RenderSystem.m_157456_(0, SCREEN);

        // Energy Bar
        double ce = this.f_97732_.getCurrentEnergy().m_6413_(0);
        double me = this.f_97732_.getMaxEnergy().m_6413_(0);
        // Bar Length
        int length = Math.toIntExact(Math.round(ce / me * 45));
        // The fill is 4 pixels high and starts one pixel inside the energy hover box.
        this.m_93133_(matrixStack, relX + 67, relY + 62, 180, 0, length, 4, 256, 256);



        RenderSystem.m_157456_(0, SCREEN);

        // Sun icon frame chosen by light level above 10
        int i = Math.max(this.f_97732_.getLight() - 10, 0) / 2;
        if (this.f_97732_.getLight() > 10){
            // Drawn over the same 5 by 5 area that the sun hover box in m_7027_ checks; at light
            // 10 or below no icon is drawn.
            this.m_93133_(matrixStack, relX + 87, relY + 12, 180 + 6 * i , 4, 6, 6, 256, 256);
        }
    }
}
