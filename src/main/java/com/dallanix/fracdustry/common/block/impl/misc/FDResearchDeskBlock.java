/*
 * Defines a block that declares no block entity or interaction handlers of its own. Its
 * constructor sets the material, the sound and the two values passed to m_60913_, and it overrides
 * m_5940_ to return one fixed box for every state and position.
 */
package com.dallanix.fracdustry.common.block.impl.misc;

import com.dallanix.fracdustry.common.block.init.FDAbstractHDBlock;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class FDResearchDeskBlock extends FDAbstractHDBlock {

    public FDResearchDeskBlock() {
        super(BlockBehaviour.Properties
                .m_60939_(Material.f_76320_)
                .m_60918_(SoundType.f_56736_)
                .m_60913_(1, 3)
                .m_60955_());
    }


    @Nonnull
    @Override
    public VoxelShape m_5940_(@Nonnull BlockState state, @Nonnull BlockGetter world, @Nonnull BlockPos pos, @Nonnull CollisionContext context) {
        // The same box is built on every call, ignoring state, world, position and context. Its
        // fifth argument, 12, is the only maximum below 16, so the shape stops short of the full
        // extent on that one axis.
        return Block.m_49796_(0, 0, 0, 16, 12, 16);
    }

}
