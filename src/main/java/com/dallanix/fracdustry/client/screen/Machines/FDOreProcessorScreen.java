/*
 * Draws the panel for FDOreProcessorContainer and shows hover text over its energy and process
 * bars, reading values from the container in f_97732_ on every call. m_7286_ binds one of three
 * textures before each section, so each draw uses whichever sheet was bound just before it.
 * m_7027_ and m_7286_ both centre a 180 by 152 area within f_96543_ and f_96544_, so hover boxes
 * and bars sit at matching offsets. m_6305_ calls m_7333_, the superclass method and m_7025_ in
 * that order.
 */
package com.dallanix.fracdustry.client.screen.Machines;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.dallanix.fracdustry.common.container.Machines.FDOreProcessorContainer;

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

public class FDOreProcessorScreen extends AbstractContainerScreen<FDOreProcessorContainer> {

    /**
     * Holds the 180 by 152 background, drawn from its top-left corner.
     */
    private final ResourceLocation BACKGROUND = new ResourceLocation("fracdustry", "textures/gui/ore_processor/screen.png");

    /**
     * The energy strip is drawn from this image, with 5 by 20 passed as its size.
     */
    private final ResourceLocation ENERGY = new ResourceLocation("fracdustry", "textures/gui/ore_processor/energy_bar.png");

    /**
     * The process strip is drawn from this image's corner, with 256 by 256 passed as its size.
     */
    private final ResourceLocation PROCESS = new ResourceLocation("fracdustry", "textures/gui/ore_processor/process_bar.png");

    public FDOreProcessorScreen(FDOreProcessorContainer container, Inventory inv, Component name ){
        super(container, inv, name);
    }

    @Override
    public void m_6305_(@Nonnull PoseStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        this.m_7333_(matrixStack);
        super.m_6305_(matrixStack, mouseX, mouseY, partialTicks);
        this.m_7025_(matrixStack, mouseX, mouseY);
    }

    @Override
    protected void m_7027_(@Nonnull PoseStack matrixStack, int mouseX, int mouseY) {
        int x = (this.f_96543_ - 180) / 2;
        int y = (this.f_96544_ - 152) / 2;

        List<FormattedCharSequence> tooltip1 = new ArrayList<>();
        List<FormattedCharSequence> tooltip2 = new ArrayList<>();

        // This box surrounds the 5 by 20 energy bar drawn at relX + 88, relY + 43, excluding its
        // edge pixels.
        if (mouseX > x + 87 && mouseX < x + 93 && mouseY > y + 42 && mouseY < y + 63) {
            tooltip1.add(
                    new TextComponent(new TranslatableComponent("gui.fracdustry.energy").getString() +
                            f_97732_.getCurrentEnergy().m_6413_(0) + " / " + f_97732_.getMaxEnergy().m_6413_(0) + " FE") .m_7532_());

            // The tooltip position is passed relative to the panel origin.
            this.m_96617_(matrixStack, tooltip1, mouseX-x, mouseY-y);
        }

        double tm = f_97732_.getProcessNow().m_6413_(0);
        // Divides by 20 and rounds half up for display with the sec unit; for example, 130 gives
        // 6.5, shown as 7.
        int bt = Math.toIntExact(Math.round(tm / 20));
        if (mouseX > x + 73 && mouseX < x + 107 && mouseY > y + 31 && mouseY < y + 36) {
            // When powered, the translated process text is a MessageFormat pattern with the number
            // plus unit as {0}; when unpowered, the standby text replaces it.
            tooltip2.add(f_97732_.getPowered() ?
                    new TextComponent(MessageFormat.format(
                            new TranslatableComponent("gui.fracdustry.process").getString(),
                            bt + new TranslatableComponent("units.fracdustry.sec").getString())).m_7532_() :
                    new TextComponent(new TranslatableComponent("gui.fracdustry.standby").getString()).m_7532_());
            this.m_96617_(matrixStack, tooltip2, mouseX-x, mouseY-y);
        }
    }

    @Override
    protected void m_7286_(@Nonnull PoseStack matrixStack, float partialTicks, int mouseX, int mouseY) {
        RenderSystem.m_157456_(0, BACKGROUND);
        int relX = (this.f_96543_ - 180) / 2;
        int relY = (this.f_96544_ - 152) / 2;

        //Background
        this.m_93133_(matrixStack, relX, relY, 0, 0, 180, 152, 256, 256);

        //Energy bar
        RenderSystem.m_157456_(0, ENERGY);
        double ce = f_97732_.getCurrentEnergy().m_6413_(0);
        double me = f_97732_.getMaxEnergy().m_6413_(0);
        // The height is the spent share of capacity, not the stored share: 750 of 1000 FE gives
        // 0.25 * 20 = 5. With both values zero the NaN rounds to 0.
        int height = Math.toIntExact(Math.round(((me-ce) / me) * 20));
        // The last two arguments match the energy image's 5 by 20 size, so a height of 20 draws
        // the whole image.
        this.m_93133_(matrixStack, relX + 88, relY + 43, 0, 0, 5, height, 5, 20);

        //Process bar
        RenderSystem.m_157456_(0, PROCESS);
        double pn = f_97732_.getProcessNow().m_6413_(0);
        double pt = f_97732_.getProcessTotal().m_6413_(0);
        // For example, pt 200 and pn 50 give 0.75 * 33 = 24.75, which rounds to 25 pixels.
        long  width = Math.round(((pt-pn) / pt) * 33);
        // Unpowered forces a width of 0, so the process bar is drawn empty regardless of pn.
        this.m_93133_(matrixStack, relX + 74, relY + 32, 0, 0, f_97732_.getPowered() ? Math.toIntExact(width) : 0, 4, 256, 256);

        //Title
        this.f_96547_.m_92883_(matrixStack,
                new TranslatableComponent("gui.fracdustry.title.ore_processor").getString(),
                relX + 4, relY + 4, 0xff3C3C3C);
    }
}
