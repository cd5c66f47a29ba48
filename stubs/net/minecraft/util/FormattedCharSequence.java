// Stand-in for Minecraft's FormattedCharSequence: a line of text ready to draw.
package net.minecraft.util;

public record FormattedCharSequence(String text) {
    @Override
    public String toString() { return text; }
}
