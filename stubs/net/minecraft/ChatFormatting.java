// Stand-in for Minecraft's ChatFormatting: text colours.
package net.minecraft;

public enum ChatFormatting {
    DARK_GRAY, BLUE, GREEN, AQUA, RED, GOLD, YELLOW, GRAY, WHITE
}
