/*
 * Defines a horizontally oriented generator block backed by FDThermalGeneratorBlockEntity, with a
 * hand-built shape for each facing and state-driven visual output. The boolean f_61448_ starts
 * false at placement and drives two things: the m_60953_ value (3 when true, 0 otherwise) and the
 * particle added in m_7100_. Whatever sets that property therefore controls both. The ticker
 * forwards ticks to tickServer when level.m_5776_() is false, using the block opens the entity's
 * menu, and an empty loot result falls back to one copy of the block.
 */
package com.dallanix.fracdustry.common.block.generators;

import com.dallanix.fracdustry.common.blockentity.Generators.FDThermalGeneratorBlockEntity;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ObjectHolder;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class FDThermalGeneratorBlock extends HorizontalDirectionalBlock implements EntityBlock {
    public static final String NAME = "fracdustry:thermal_generator";
    /**
     * Filled by Forge from the registry entry named NAME; null before registration.
     */
    @ObjectHolder(NAME)
    public static FDThermalGeneratorBlock BLOCK;

    @SuppressWarnings("deprecation")
    public FDThermalGeneratorBlock() {
        super( Properties.m_60939_(Material.f_76279_)
                .m_60918_(SoundType.f_56743_)
                .m_60953_(blockState -> blockState.m_61143_(BlockStateProperties.f_61448_) ? 3 : 0)
                .m_60978_(2.0f)
                .m_60922_(FDThermalGeneratorBlock::never)
                .m_60924_( FDThermalGeneratorBlock::never)
                .m_60960_(FDThermalGeneratorBlock::never)
                .m_60971_(FDThermalGeneratorBlock::never)
                .m_60955_()
        );
    }

    @Nonnull
    @Override
    public BlockEntity m_142194_(@Nonnull BlockPos pos, @Nonnull BlockState state) {
        // Unlike the kinetic and VAWT blocks, the entity is constructed directly, so no static
        // type field has to be assigned first.
        return new FDThermalGeneratorBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, @Nonnull BlockState state, @Nonnull BlockEntityType<T> blockEntityType)
    {
        // With m_5776_() true there is no ticker at all; otherwise each tick reaches tickServer
        // with that tick's state.
        if(level.m_5776_()) return null;
        return ((level1, pos, state1, blockEntity) -> {
            // An entity of any other class at this position is skipped rather than cast.
            if (blockEntity instanceof FDThermalGeneratorBlockEntity) {
                ((FDThermalGeneratorBlockEntity) blockEntity).tickServer(state1);
            }
        });
    }
    private static boolean never(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos, EntityType<?> entityType) {
        return false;
    }
    private static boolean never(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos) {
        return false;
    }
    private static boolean always(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos, EntityType<?> entityType) {
        return true;
    }
    private static boolean always(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos) {
        return true;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Declares the two properties that m_5573_ and the m_60953_ lambda rely on.
        builder.m_61104_(BlockStateProperties.f_61374_, BlockStateProperties.f_61448_);
    }

    @Nonnull
    @Override
    @SuppressWarnings("deprecation")
    public VoxelShape m_5940_(@Nonnull BlockState state, @Nonnull BlockGetter world,
                               @Nonnull BlockPos pos, @Nonnull CollisionContext context)
    {
        // The shape depends only on the direction read from f_54117_. World, pos and context are
        // ignored, so equal states always get the same shape.
        Direction direction = state.m_61143_(f_54117_);
        // Each case unions thirteen boxes through Shapes.m_83124_, with every coordinate within
        // 0–16.
        switch (direction){
            case NORTH:
                return Shapes.m_83124_(
                        m_49796_(5,0,0.5,11,8,3.5),
                        m_49796_(2.5,0,2,4.5,10.75,3.5),
                        m_49796_(11.5,0,2,13.5,10.75,3.5),
                        m_49796_(5.5,8,1,7.5,10.5,3.5),
                        m_49796_(8.5,8,1,10.5,10.5,3.5),
                        m_49796_(1,0,3.5,15,12,14.5),
                        m_49796_(0,4,4,1,12,12),
                        m_49796_(15,4,4,16,12,12),
                        m_49796_(1.5,0.25,14.5,14.25,8.75,15.5),
                        m_49796_(7.5,8.75,14.5,14.25,11.5,15.5),
                        m_49796_(6,12,6.5,11,14,11.5),
                        m_49796_(2,12.25,13,6.75,13.25,15.75),
                        m_49796_(2,9.5,14.5,6.75,12.25,15.75)
                );
            // EAST turns the NORTH layout a quarter turn: a NORTH third-axis span c becomes 16 − c
            // on the first axis, and the first-axis span moves unchanged to the third. So 0.5–3.5
            // becomes 12.5–15.5.
            case EAST:
                return Shapes.m_83124_(
                        m_49796_(12.5,0,5,15.5,8,11),
                        m_49796_(12.5,0,2.5,14,10.75,4.5),
                        m_49796_(12.5,0,11.5,14,10.75,13.5),
                        m_49796_(12.5,8,5.5,15,10.5,7.5),
                        m_49796_(12.5,8,8.5,15,10.5,10.5),
                        m_49796_(1.5,0,1,12.5,12,15),
                        m_49796_(4,4,0,12,12,1),
                        m_49796_(4,4,15,12,12,16),
                        m_49796_(0.5,0.25,1.5,1.5,8.75,14.25),
                        m_49796_(0.5,8.75,7.5,1.5,11.5,14.25),
                        m_49796_(4.5,12,6,9.5,14,11),
                        m_49796_(0.25,12.25,2,3,13.25,6.75),
                        m_49796_(0.25,9.5,2,1.5,12.25,6.75)
                );
            // WEST is the opposite quarter turn: the third-axis span carries over to the first
            // axis, and a first-axis span c becomes 16 − c on the third. So 2.5–4.5 becomes
            // 11.5–13.5.
            case WEST:
                return Shapes.m_83124_(
                        m_49796_(0.5,0,5,3.5,8,11),
                        m_49796_(2,0,11.5,3.5,10.75,13.5),
                        m_49796_(2,0,2.5,3.5,10.75,4.5),
                        m_49796_(1,8,8.5,3.5,10.5,10.5),
                        m_49796_(1,8,5.5,3.5,10.5,7.5),
                        m_49796_(3.5,0,1,14.5,12,15),
                        m_49796_(4,4,15,12,12,16),
                        m_49796_(4,4,0,12,12,1),
                        m_49796_(14.5,0.25,1.75,15.5,8.75,14.5),
                        m_49796_(14.5,8.75,1.75,15.5,11.5,8.5),
                        m_49796_(6.5,12,5,11.5,14,10),
                        m_49796_(13,12.25,9.25,15.75,13.25,14),
                        m_49796_(14.5,9.5,9.25,15.75,12.25,14)
                );

            // Any direction other than the three above, SOUTH included, lands here. This layout is
            // NORTH with both horizontal coordinates mirrored (c → 16 − c), so 0.5–3.5 on the
            // third axis becomes 12.5–15.5.
            default:
                return Shapes.m_83124_(
                        m_49796_(5,0,12.5,11,8,15.5),
                        m_49796_(11.5,0,12.5,13.5,10.75,14),
                        m_49796_(2.5,0,12.5,4.5,10.75,14),
                        m_49796_(8.5,8,12.5,10.5,10.5,15),
                        m_49796_(5.5,8,12.5,7.5,10.5,15),
                        m_49796_(1,0,1.5,15,12,12.5),
                        m_49796_(15,4,4,16,12,12),
                        m_49796_(0,4,4,1,12,12),
                        m_49796_(1.75,0.25,0.5,14.5,8.75,1.5),
                        m_49796_(1.75,8.75,0.5,8.5,11.5,1.5),
                        m_49796_(5,12,4.5,10,14,9.5),
                        m_49796_(9.25,12.25,0.25,14,13.25,3),
                        m_49796_(9.25,9.5,0.25,14,12.25,1.5)
                );
        }
    }

    @Override
    @Nullable
    public BlockState m_5573_(BlockPlaceContext context) {
        // Every newly placed block has f_61448_ false, so the m_60953_ lambda yields 0 and m_7100_
        // adds nothing until something sets it true.
        return this.m_49966_().m_61124_(BlockStateProperties.f_61374_, context.m_8125_().m_122424_()).m_61124_(BlockStateProperties.f_61448_, false);
    }

    @Override
    public void m_5871_(@Nonnull ItemStack stack, @Nullable BlockGetter reader, List<Component> list, @Nonnull TooltipFlag flags) {
        // One red translated line, independent of stack and flags.
        list.add(new TranslatableComponent("tooltips.fracdustry.thermal_generator").m_130940_(ChatFormatting.RED));
    }

    @Nonnull
    @Override
    public InteractionResult m_6227_(@Nonnull BlockState state, Level level, @Nonnull BlockPos pos, @Nonnull Player player, @Nonnull InteractionHand hand, @Nonnull BlockHitResult result) {
        // The menu opens only when level.f_46443_ is false, while SUCCESS is returned either way.
        if (!level.f_46443_) {
            BlockEntity te = level.m_7702_(pos);
            if (!(te instanceof FDThermalGeneratorBlockEntity)) {
                // Reaching here means the entity at pos is absent or of another class.
                throw new IllegalStateException("Named container provider is missing!");
            } else {
                // The block entity is the menu provider, and its position te.m_58899_() is sent as
                // extra data.
                NetworkHooks.openGui((ServerPlayer) player, (FDThermalGeneratorBlockEntity) te, te.m_58899_());
            }
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7100_(@Nonnull BlockState blockstate, @Nonnull Level world, @Nonnull BlockPos pos, @Nonnull  Random random) {
        // super runs first, and @OnlyIn keeps this method to client builds.
        super.m_7100_(blockstate, world, pos, random);
        // At most one particle per call, and only while f_61448_ is true.
        if (blockstate.m_61143_(BlockStateProperties.f_61448_)) {
            // Offsets m_123341_, m_123342_ and m_123343_ by 0.5, 1.2 and 0.5, with the last three
            // arguments zero. A block at (10, 64, -3) gives (10.5, 65.2, -2.5).
            world.m_7106_(ParticleTypes.f_123778_, pos.m_123341_() + 0.5d, pos.m_123342_() + 1.2d, pos.m_123343_() + 0.5d, 0, 0, 0);
        }
    }

    @Override
    @Nonnull
    public List<ItemStack> m_7381_(@Nonnull BlockState state, @Nonnull LootContext.Builder builder) {
        // A non-empty loot result is returned as is; an empty one becomes a single item of this
        // block.
        List<ItemStack> dropsOriginal = super.m_7381_(state, builder);
        if (!dropsOriginal.isEmpty())
            return dropsOriginal;
        return Collections.singletonList(new ItemStack(this, 1));
    }
}
