// Stand-in for Minecraft's Direction: the six faces, their axes, opposites and turns.
package net.minecraft.core;

import java.util.Iterator;
import java.util.List;

public enum Direction {
    DOWN(Axis.Y, 0, -1, 0), UP(Axis.Y, 0, 1, 0), NORTH(Axis.Z, 0, 0, -1), SOUTH(Axis.Z, 0, 0, 1),
    WEST(Axis.X, -1, 0, 0), EAST(Axis.X, 1, 0, 0);

    private final Axis axis;
    private final Vec3i normal;

    Direction(Axis axis, int x, int y, int z) {
        this.axis = axis;
        this.normal = new Vec3i(x, y, z);
    }

    public Axis m_122434_() { return axis; }

    public Vec3i m_122436_() { return normal; }

    public Direction m_122424_() {
        return switch (this) {
            case DOWN -> UP; case UP -> DOWN; case NORTH -> SOUTH; case SOUTH -> NORTH; case WEST -> EAST; case EAST -> WEST;
        };
    }

    public Direction m_122427_() {
        return switch (this) {
            case NORTH -> EAST; case EAST -> SOUTH; case SOUTH -> WEST; case WEST -> NORTH;
            default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        };
    }

    public Direction m_122428_() { return m_122427_().m_122424_(); }

    public enum Axis {
        X, Y, Z;

        public boolean m_122479_() { return this != Y; }
    }

    /**
     * Only HORIZONTAL exists here; the game's Plane also has VERTICAL.
     */
    public enum Plane implements Iterable<Direction> {
        HORIZONTAL;

        @Override
        public Iterator<Direction> iterator() { return List.of(NORTH, EAST, SOUTH, WEST).iterator(); }
    }
}
