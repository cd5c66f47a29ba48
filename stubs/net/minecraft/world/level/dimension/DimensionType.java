// Stand-in for Minecraft's DimensionType: whether the dimension has a sky.
package net.minecraft.world.level.dimension;

public record DimensionType(boolean hasSkyLight) {
    public boolean m_63935_() { return hasSkyLight; }
}
