/*
 * Draws the panel for FDElectricFurnaceContainer from a single texture sheet and shows hover text
 * over its energy and process bars. m_7027_ and m_7286_ each recompute the same offset, centring a
 * 180 by 152 area within f_96543_ and f_96544_, so hover boxes and drawn bars line up. Both
 * methods read energy, process and powered state from the container in f_97732_ each time they
 * run, so nothing is cached between frames. m_6305_ calls m_7333_, then the superclass method,
 * then m_7025_, in that order.
 */
package com.dallanix.fracdustry.client.screen.Machines;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.dallanix.fracdustry.common.container.Machines.FDElectricFurnaceContainer;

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

public class FDElectricFurnaceScreen extends AbstractContainerScreen<FDElectricFurnaceContainer> {

    /**
     * Every draw in m_7286_ passes 256 by 256 as this sheet's size; the bar and icon pieces are
     * cut from column 180, just past the 180-wide background.
     */
    private final ResourceLocation SCREEN = new ResourceLocation("fracdustry", "textures/gui/electric_furnace/screen.png");

    public FDElectricFurnaceScreen(FDElectricFurnaceContainer container, Inventory inv, Component name ){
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
        // Same centring as in m_7286_; the strict comparisons below leave the edge pixels of each
        // hover box out.
        int x = (this.f_96543_ - 180) / 2;
        int y = (this.f_96544_ - 152) / 2;

        List<FormattedCharSequence> tooltip1 = new ArrayList<>();
        List<FormattedCharSequence> tooltip2 = new ArrayList<>();

        // This box covers the 49-wide, 3-tall energy strip drawn at relX + 66, relY + 62 in
        // m_7286_.
        if (mouseX > x + 65 && mouseX < x + 115 && mouseY > y + 61 && mouseY < y + 65) {
            tooltip1.add(
                    new TextComponent(new TranslatableComponent("gui.fracdustry.energy").getString() +
                            f_97732_.getCurrentEnergy().m_6413_(0) + " / " + f_97732_.getMaxEnergy().m_6413_(0) + " FE") .m_7532_());

            // The tooltip position is passed relative to the panel origin, not the raw mouse
            // position.
            this.m_96617_(matrixStack, tooltip1, mouseX-x, mouseY-y);
        }

        // Process time is divided by 20 and rounded half up before being shown with the sec unit;
        // for example, 130 gives 6.5, which shows as 7.
        double tm = f_97732_.getProcessNow().m_6413_(0);
        int bt = Math.toIntExact(Math.round(tm / 20));
        if (mouseX > x + 73 && mouseX < x + 107 && mouseY > y + 31 && mouseY < y + 36) {
            // When powered, the translated process text serves as a MessageFormat pattern whose
            // {0} becomes the number plus unit; otherwise only the standby text is shown.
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
        RenderSystem.m_157456_(0, SCREEN);
        int relX = (this.f_96543_ - 180) / 2;
        int relY = (this.f_96544_ - 152) / 2;

        //Background
        this.m_93133_(matrixStack, relX, relY, 0, 0, 180, 152, 256, 256);

        //Energy bar
        RenderSystem.m_157456_(0, SCREEN);
        double ce = f_97732_.getCurrentEnergy().m_6413_(0);
        double me = f_97732_.getMaxEnergy().m_6413_(0);
        // The fill fraction is scaled to 49 pixels, so 500 of 1000 FE gives 24.5, which rounds to
        // 25. With both values zero the quotient is NaN, and Math.round turns it into 0.
        int width = Math.toIntExact(Math.round((ce / me) * 49));
        this.m_93133_(matrixStack, relX + 66, relY + 62, 180, 4, width, 3, 256, 256);

        //Process bar
        RenderSystem.m_157456_(0, SCREEN);
        double pn = f_97732_.getProcessNow().m_6413_(0);
        double pt = f_97732_.getProcessTotal().m_6413_(0);
        // The width grows as pn falls below pt; for example, pt 200 and pn 50 give 0.75 * 33 =
        // 24.75, drawn as 25.
        long w = Math.round(((pt-pn) / pt) * 33);
        // When unpowered, the width is forced to 0, so no progress shows even if pn is below pt.
        this.m_93133_(matrixStack, relX + 74, relY + 32, 180, 0, f_97732_.getPowered() ? Math.toIntExact(w) : 0, 4, 256, 256);

        //Process icon on
        if (f_97732_.getPowered()) {
            // The two 12 by 1 strips from row 7 are drawn five pixels apart, and only while
            // powered.
            RenderSystem.m_157456_(0, SCREEN);
            this.m_93133_(matrixStack, relX + 84, relY + 47, 180, 7, 12, 1, 256, 256);
            this.m_93133_(matrixStack, relX + 84, relY + 52, 180, 7, 12, 1, 256, 256);
        }

        //Title
        this.f_96547_.m_92883_(matrixStack,
                new TranslatableComponent("gui.fracdustry.title.electric_furnace").getString(),
                relX + 4, relY + 4, -1);
    }
}
