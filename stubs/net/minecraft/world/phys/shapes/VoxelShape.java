// Stand-in for Minecraft's VoxelShape: a union of boxes.
package net.minecraft.world.phys.shapes;

import java.util.List;

import net.minecraft.world.phys.AABB;

public record VoxelShape(List<AABB> boxes) {
    /** The box around the whole shape. */
    public AABB m_83215_() {
        return new AABB(boxes.stream().mapToDouble(AABB::minX).min().orElse(0), boxes.stream().mapToDouble(AABB::minY).min().orElse(0),
                boxes.stream().mapToDouble(AABB::minZ).min().orElse(0), boxes.stream().mapToDouble(AABB::maxX).max().orElse(0),
                boxes.stream().mapToDouble(AABB::maxY).max().orElse(0), boxes.stream().mapToDouble(AABB::maxZ).max().orElse(0));
    }
}
