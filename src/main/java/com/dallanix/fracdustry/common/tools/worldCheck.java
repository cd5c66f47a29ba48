/*
 * Reports an open column: m_45527_ must hold for the block above, and the MOTION_BLOCKING
 * heightmap at pos must not exceed pos's y.
 */
package com.dallanix.fracdustry.common.tools;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;

public class worldCheck {
    public static boolean isNoBlockAboveAt(Level world, BlockPos pos) {
        if (!world.m_45527_(pos.m_7494_())) {
            return false;
        }
        return world.m_5452_(Heightmap.Types.MOTION_BLOCKING,pos).m_123342_() <= pos.m_123342_();
    }
}
