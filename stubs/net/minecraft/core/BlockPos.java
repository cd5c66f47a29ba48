// Stand-in for Minecraft's BlockPos: a block position with its neighbours.
package net.minecraft.core;

public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) { super(x, y, z); }

    /**
     * Always builds a new position, while Minecraft's offset returns the same position when the
     * offset is zero.
     */
    public BlockPos m_141952_(Vec3i offset) {
        return new BlockPos(x + offset.x, y + offset.y, z + offset.z);
    }

    public BlockPos m_142300_(Direction direction) { return m_141952_(direction.m_122436_()); }

    public BlockPos m_7494_() { return m_142300_(Direction.UP); }

    public BlockPos m_7495_() { return m_142300_(Direction.DOWN); }
}
