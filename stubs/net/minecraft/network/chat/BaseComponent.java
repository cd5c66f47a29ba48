// Stand-in for Minecraft's BaseComponent: text with a colour.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public abstract class BaseComponent implements MutableComponent {
    private ChatFormatting format;

    @Override
    public MutableComponent m_130940_(ChatFormatting format) {
        // Replaces earlier formats; the game merges them.
        this.format = format;
        return this;
    }

    public ChatFormatting format() { return format; }

    @Override
    public String toString() { return getString(); }
}
