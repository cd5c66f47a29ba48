/*
 * Base for blocks whose states carry both f_61374_ and f_61448_. A newly placed block takes
 * f_61374_ from the placing context and starts with f_61448_ false. When the loot table yields
 * nothing, the block drops one item of itself.
 */
package com.dallanix.fracdustry.common.block.init;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.storage.loot.LootContext;

/**
 * A horizontal block that faces the player who places it and carries a lit property. Without
 * loot table drops it drops one of itself.
 */
public abstract class FDAbstractHDBlock extends HorizontalDirectionalBlock {

    protected FDAbstractHDBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be declared here, or the m_61124_ calls in m_5573_ and any reads of
        // them would fail on this block.
        builder.m_61104_(BlockStateProperties.f_61374_, BlockStateProperties.f_61448_);
    }

    @Override
    @Nullable
    public BlockState m_5573_(BlockPlaceContext context) {
        // m_8125_'s result is passed through m_122424_ before it is stored, and f_61448_ always
        // starts false.
        return this.m_49966_().m_61124_(BlockStateProperties.f_61374_, context.m_8125_().m_122424_()).m_61124_(BlockStateProperties.f_61448_, false);
    }

    @Override
    @Nonnull
    public List<ItemStack> m_7381_(@Nonnull BlockState state, @Nonnull LootContext.Builder builder) {
        List<ItemStack> dropsOriginal = super.m_7381_(state, builder);
        // Any non-empty result from the loot table is kept as is; only an empty list falls through
        // to a single item of this block.
        if (!dropsOriginal.isEmpty())
            return dropsOriginal;
        return Collections.singletonList(new ItemStack(this, 1));
    }
}
