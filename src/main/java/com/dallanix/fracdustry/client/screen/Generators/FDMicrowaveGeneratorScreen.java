/*
 * Draws the microwave generator's 180 by 152 panel centred on the screen, with a battery bar, an
 * indicator shown while powered, a title and an energy tooltip. Three textures are bound in turn:
 * background, battery and indicator. Each is drawn with its own size passed as the sheet size, so
 * the whole image maps one to one. m_7027_ and m_7286_ each recompute the same origin and read
 * energy, time and powered state from f_97732_.
 */
package com.dallanix.fracdustry.client.screen.Generators;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.dallanix.fracdustry.common.container.Generators.FDMicrowaveGeneratorContainer;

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

public class FDMicrowaveGeneratorScreen extends AbstractContainerScreen<FDMicrowaveGeneratorContainer> {
    private final ResourceLocation BACKGROUND = new ResourceLocation("fracdustry", "textures/gui/microwave_generator/screen.png");
    private final ResourceLocation BATTERY = new ResourceLocation("fracdustry", "textures/gui/microwave_generator/battery.png");
    private final ResourceLocation MICROWAVE = new ResourceLocation("fracdustry", "textures/gui/microwave_generator/mws.png");

    public FDMicrowaveGeneratorScreen(FDMicrowaveGeneratorContainer container, Inventory inv, Component name) {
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
        // Matches the origin used by m_7286_: for f_96543_ = 320, relX = 70, and for f_96544_ =
        // 240, relY = 44.
        int relX = (this.f_96543_ - 180) / 2;
        int relY = (this.f_96544_ - 152) / 2;
        List<FormattedCharSequence> tooltip1 = new ArrayList<>();
        // Energy Mouse Hover
        if (x > relX + 31 && x < relX + 164 && y > relY + 53 && y < relY + 61) {
            tooltip1.add(new TextComponent(new TranslatableComponent("gui.fracdustry.energy").getString() + this.f_97732_.getCurrentEnergy().m_6413_(0) + " FE").m_7532_());
            // The tooltip position is passed relative to the panel origin.
            m_96617_(matrixStack, tooltip1, x - relX, y - relY);
        }

    }


    @Override
    protected void m_7286_(@Nonnull final PoseStack matrixStack, final float partialTicks, final int x, final int y) {
        RenderSystem.m_157456_(0, BACKGROUND);
        int relX = (this.f_96543_ - 180) / 2;
        int relY = (this.f_96544_ - 152) / 2;
        // Outline
        // U  V   W    H    w    h
        this.m_93133_(matrixStack, relX, relY, 0, 0, 180, 152,180, 152);


        // Battery Bar
        RenderSystem.m_157456_(0, BATTERY);
        double ce = this.f_97732_.getCurrentEnergy().m_6413_(0);
        double me = this.f_97732_.getMaxEnergy().m_6413_(0);
        // The track is 132 pixels long: 250 of 1000 FE gives 0.25 * 132 = 33 pixels, and a full
        // store gives 132, the whole width of the battery image.
        int length = Math.toIntExact(Math.round(ce / me * 132)); // Bar Length
        // Cut from the left edge of the battery image, so the bar fills from left to right.
        this.m_93133_(matrixStack, relX + 32, relY + 54, 0, 0 , length , 7 , 132, 7);


        // Microwave indicator jumps between five positions while powered
        double time = this.f_97732_.getTime();
        // Math.random() * time lies in [0, time), so all five values appear only when time is at
        // least 5. With time 3, p is 0, 1 or 2; with time 0 or less, p stays 0. A new p is chosen
        // every frame.
        int p = (int) (Math.random() * time) % 5;
        RenderSystem.m_157456_(0, MICROWAVE);
        if (this.f_97732_.getPowered()){
            // Slots are 33 pixels apart: p = 4 puts the 22 by 32 icon at relX + 145.
            this.m_93133_(matrixStack, relX + 13 + (p * 33), relY + 2, 0, 0 , 22, 32, 22, 32);
        }

        // Name
        f_96547_.m_92883_(matrixStack, new TranslatableComponent("gui.fracdustry.title.microwave_generator").getString(), relX + 4, relY + 4, 0xFF3C3C3C);

    }
}
