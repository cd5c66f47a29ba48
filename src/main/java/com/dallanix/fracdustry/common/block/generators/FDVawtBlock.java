/*
 * Defines a horizontally oriented block backed by FDVawtBlockEntity, drawn through its block
 * entity and given a thin fixed column as its shape. Placement sets f_61374_ from the context and
 * f_61448_ to false, after m_7926_ declares both. The ticker hands each tick to tickServer when
 * level.m_5776_() is false. It does not override m_6227_, so it opens no menu of its own, and an
 * empty loot result falls back to one copy of the block.
 */
package com.dallanix.fracdustry.common.block.generators;

import com.dallanix.fracdustry.common.blockentity.Generators.FDVawtBlockEntity;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ObjectHolder;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class FDVawtBlock extends HorizontalDirectionalBlock implements EntityBlock {
    public static final String NAME = "fracdustry:vawt";
    /**
     * Forge assigns this from the registry entry named NAME; it is null until then.
     */
    @ObjectHolder(NAME)
    public static FDVawtBlock BLOCK;

    @SuppressWarnings("deprecation")
    public FDVawtBlock() {
        // The m_60953_ function is a constant 0, so f_61448_ has no effect on it here.
        super( Properties.m_60939_(Material.f_76279_)
                .m_60918_(SoundType.f_56743_)
                .m_60953_(blockState -> 0)
                .m_60978_(2.0f)
                .m_60955_()
        );
    }

    private static boolean never(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos, EntityType<?> entityType) {
        return false;
    }
    private static boolean never(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos) {
        return false;
    }

    @Nonnull
    public RenderShape m_7514_(@Nonnull BlockState state) {
        // Drawing is left to the block entity's renderer instead of a static block model.
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }



    @Nonnull
    @Override
    public BlockEntity m_142194_(@Nonnull BlockPos pos, @Nonnull BlockState state) {
        // Relies on FDVawtBlockEntity.BLOCK_ENTITY_TYPE being assigned before any entity is
        // created; a null field throws NullPointerException here.
        return FDVawtBlockEntity.BLOCK_ENTITY_TYPE.m_155264_(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, @Nonnull BlockState state, @Nonnull BlockEntityType<T> blockEntityType)
    {
        // A null ticker when m_5776_() is true means tickServer never runs on that side.
        if(level.m_5776_()) return null;
        return ((level1, pos, state1, blockEntity) -> {
            // The class check rather than blockEntityType decides whether the tick is forwarded,
            // and it uses that tick's state1.
            if (blockEntity instanceof FDVawtBlockEntity) {
                ((FDVawtBlockEntity) blockEntity).tickServer(state1);
            }
        });
    }


    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // m_5573_ sets both properties, so both must be declared here.
        builder.m_61104_(BlockStateProperties.f_61374_, BlockStateProperties.f_61448_);
    }

    @Override
    @Nullable
    public BlockState m_5573_(BlockPlaceContext context) {
        // f_61374_ comes from context.m_8125_().m_122424_(), and f_61448_ starts false.
        return this.m_49966_().m_61124_(BlockStateProperties.f_61374_, context.m_8125_().m_122424_()).m_61124_(BlockStateProperties.f_61448_, false);
    }

    @Override
    public void m_5871_(@Nonnull ItemStack stack, @Nullable BlockGetter reader, List<Component> list, @Nonnull TooltipFlag flags) {
        // One aqua translated line, whatever the stack or flags.
        list.add(new TranslatableComponent("tooltips.fracdustry.vawt").m_130940_(ChatFormatting.AQUA));
    }

    @Nonnull
    @Override
    @SuppressWarnings("deprecation")
    public VoxelShape m_5940_(@Nonnull BlockState state, @Nonnull BlockGetter world,
                               @Nonnull BlockPos pos, @Nonnull CollisionContext context)
    {
        // One box regardless of state or facing: 7–9 on both horizontal axes and up to 28 on the
        // second. That exceeds the 0–16 range the thermal block's boxes keep to, so the shape
        // extends past the block's own cell on that axis.
        return Shapes.m_83124_(
                m_49796_(7,0,7,9,28,9)
        );
    }
    @Override
    @Nonnull
    public List<ItemStack> m_7381_(@Nonnull BlockState state, @Nonnull LootContext.Builder builder) {
        // The loot result is kept when non-empty; otherwise [] becomes [1 × this block].
        List<ItemStack> dropsOriginal = super.m_7381_(state, builder);
        if (!dropsOriginal.isEmpty())
            return dropsOriginal;
        return Collections.singletonList(new ItemStack(this, 1));
    }
}
