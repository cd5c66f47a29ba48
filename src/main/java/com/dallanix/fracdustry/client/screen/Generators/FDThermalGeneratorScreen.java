package com.dallanix.fracdustry.client.screen.Generators;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.dallanix.fracdustry.common.container.Generators.FDThermalGeneratorContainer;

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

/**
 * Thermal generator screen: a 180x152 panel with an energy bar and a flame above the fuel slot
 * that shrinks as the current burn runs out.
 */
public class FDThermalGeneratorScreen extends AbstractContainerScreen<FDThermalGeneratorContainer> {

    private final ResourceLocation SCREEN = new ResourceLocation("fracdustry", "textures/gui/thermal_generator/screen.png");

    public FDThermalGeneratorScreen(FDThermalGeneratorContainer container, Inventory inv, Component name) {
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
        // Same centring as m_7286_, so the hover zone lines up with the bar.
        int relX = (this.f_96543_ - 180) / 2;
        int relY = (this.f_96544_ - 152) / 2;
        List<FormattedCharSequence> tooltip1 = new ArrayList<>();
        // Energy Mouse Hover
        if (x > relX + 31 && x < relX + 152 && y > relY + 61 && y < relY + 68) {
            tooltip1.add(new TextComponent(new TranslatableComponent("gui.fracdustry.energy").getString() + this.f_97732_.getCurrentEnergy().m_6413_(0) + " FE").m_7532_());
            m_96617_(matrixStack, tooltip1, x - relX, y - relY);
        }
    }

    @Override
    protected void m_7286_(@Nonnull final PoseStack matrixStack, final float partialTicks, final int x, final int y) {
        RenderSystem.m_157456_(0, SCREEN);
        int relX = (this.f_96543_ - 180) / 2;
        int relY = (this.f_96544_ - 152) / 2;
        // Outline
        // U  V   W    H    w    h
        this.m_93133_(matrixStack, relX, relY, 0, 0, 180, 152, 256, 256);

        // Energy Bar
        double ce = this.f_97732_.getCurrentEnergy().m_6413_(0);
        double me = this.f_97732_.getMaxEnergy().m_6413_(0);
        // Bar Length, out of 120 pixels
        int length = Math.toIntExact(Math.round(ce / me * 120));
        this.m_93133_(matrixStack, relX + 32, relY + 62, 180, 14, length, 6, 256, 256);

        // Burn indicator: the fuel value is the percent of the burn left, so a 14 pixel flame
        // keeps its lower part, e.g. 50 shows the bottom 7 rows.
        if (this.f_97732_.getPowered()) {
            int height = Math.toIntExact(Math.round(this.f_97732_.getFuel().m_6413_(0) / 100.0 * 14));
            this.m_93133_(matrixStack, relX + 10, relY + 38 + 14 - height, 180, 14 - height, 14, height, 256, 256);
        }

        // Name
        f_96547_.m_92883_(matrixStack, new TranslatableComponent("gui.fracdustry.title.thermal_generator").getString(), relX + 4, relY + 4, 0xFF3C3C3C);
    }
}
