// Stand-in for Minecraft's MutableComponent: text that takes a style.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public interface MutableComponent extends Component {
    MutableComponent m_130940_(ChatFormatting format);
}
