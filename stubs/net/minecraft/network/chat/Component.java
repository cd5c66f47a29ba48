// Stand-in for Minecraft's Component: text shown to the player.
package net.minecraft.network.chat;

import net.minecraft.util.FormattedCharSequence;

public interface Component {
    String getString();

    default FormattedCharSequence m_7532_() { return new FormattedCharSequence(getString()); }
}
