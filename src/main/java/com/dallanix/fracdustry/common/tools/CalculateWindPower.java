/*
 * Computes an integer wind-power value from two weather fields, counted only when nothing blocks
 * above, plus height above y 25.
 */
package com.dallanix.fracdustry.common.tools;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class CalculateWindPower {

    public static int calculateVawt(Level world, BlockPos pos) {

        int weatherFactor = 0;
        int heightFactor;

        if (worldCheck.isNoBlockAboveAt(world, pos.m_7494_())) {
            weatherFactor = (int) ((world.f_46438_ * 10) + (world.f_46440_ * 10));
        }

        heightFactor = pos.m_123342_() -25;

        if (heightFactor > 0) {
            // With y 85 and a weather factor of 0, the result is (0 + 60/2)/5 = 6.
            return ((weatherFactor + heightFactor/2)/5);
        }

        return 0;

    }

}
