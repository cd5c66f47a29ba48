// Stand-in for Minecraft's AbstractContainerScreen: a screen for a menu, drawing its background then its labels.
package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected final T f_97732_;
    protected final Inventory f_169604_;
    /** Where the default 176x166 menu panel starts; labels are drawn from this origin. */
    protected int f_97735_;
    protected int f_97736_;

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.f_97732_ = menu;
        this.f_169604_ = inventory;
    }

    @Override
    public void m_6575_(Font font, int width, int height) {
        super.m_6575_(font, width, height);
        // Uses the fixed 176 and 166, unlike Minecraft, which centres by the imageWidth and
        // imageHeight fields that subclasses may change.
        this.f_97735_ = (width - 176) / 2;
        this.f_97736_ = (height - 166) / 2;
    }

    @Override
    public void m_6305_(PoseStack pose, int mouseX, int mouseY, float partialTicks) {
        m_7286_(pose, partialTicks, mouseX, mouseY);
        m_7027_(pose, mouseX, mouseY);
    }

    protected abstract void m_7286_(PoseStack pose, float partialTicks, int mouseX, int mouseY);

    protected void m_7027_(PoseStack pose, int mouseX, int mouseY) {}

    protected void m_7025_(PoseStack pose, int mouseX, int mouseY) {}
}
