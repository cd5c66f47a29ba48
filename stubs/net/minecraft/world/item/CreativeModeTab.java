// Stand-in for Minecraft's CreativeModeTab: a labelled tab that builds its icon once.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;

public abstract class CreativeModeTab {
    /**
     * A growing list here; Minecraft keeps its tabs in an array, which Forge enlarges for each new
     * tab.
     */
    public static final List<CreativeModeTab> TABS = new ArrayList<>();

    private final String label;
    private ItemStack icon = ItemStack.f_41583_;

    public CreativeModeTab(String label) {
        this.label = label;
        TABS.add(this);
    }

    public abstract ItemStack m_6976_();

    public ItemStack m_40787_() {
        if (icon.m_41619_()) icon = m_6976_();
        return icon;
    }

    public Component m_40786_() { return new TranslatableComponent("itemGroup." + label); }
}
