// Stand-in for Minecraft's BlockSource: the dispenser a behaviour dispenses from.
package net.minecraft.core;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public record BlockSource(Level level, BlockPos pos) {
    public BlockPos m_7961_() { return pos; }

    public BlockState m_6414_() { return level.m_8055_(pos); }

    public Level m_7727_() { return level; }
}
