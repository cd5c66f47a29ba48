// Stand-in for Minecraft's Heightmap: the kinds of top block a level reports.
package net.minecraft.world.level.levelgen;

public class Heightmap {
    public enum Types {
        MOTION_BLOCKING
    }
}
