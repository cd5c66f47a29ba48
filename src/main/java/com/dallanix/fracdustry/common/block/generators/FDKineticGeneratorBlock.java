/*
 * Defines a horizontally oriented generator block whose behaviour lives in
 * FDKineticGeneratorBlockEntity: the block creates that entity, hands it a ticker and opens its
 * menu when used. Placement sets two state properties, f_61374_ from the placement context and
 * f_61448_ to false, and m_7926_ must declare both first. When level.m_5776_() is false, the
 * ticker forwards each tick to tickServer with the current state. Breaking the block yields
 * whatever super computes, or one copy of the block when that list is empty.
 */
package com.dallanix.fracdustry.common.block.generators;

import com.dallanix.fracdustry.common.blockentity.Generators.FDKineticGeneratorBlockEntity;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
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
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ObjectHolder;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class FDKineticGeneratorBlock extends HorizontalDirectionalBlock implements EntityBlock {
    public static final String NAME = "fracdustry:kinetic_generator";
    /**
     * Forge fills this field from the registry entry named NAME, so it stays null until
     * registration has run.
     */
    @ObjectHolder(NAME)
    public static FDKineticGeneratorBlock BLOCK;

    @SuppressWarnings("deprecation")
    public FDKineticGeneratorBlock() {
        // The m_60953_ function is a constant 0 here, so no block state changes that value; the
        // thermal generator instead derives it from f_61448_.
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
    @Override
    public BlockEntity m_142194_(@Nonnull BlockPos pos, @Nonnull BlockState state) {
        // Builds the entity through the static BLOCK_ENTITY_TYPE. That field must already be
        // assigned when this runs, or the call throws NullPointerException.
        return FDKineticGeneratorBlockEntity.BLOCK_ENTITY_TYPE.m_155264_(pos, state);
    }

    @Nonnull
    public RenderShape m_7514_(@Nonnull BlockState state) {
        // ENTITYBLOCK_ANIMATED leaves drawing to the block entity's renderer rather than a static
        // block model.
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, @Nonnull BlockState state, @Nonnull BlockEntityType<T> blockEntityType)
    {
        // No ticker is returned when level.m_5776_() is true, so tickServer runs only when it is
        // false.
        if(level.m_5776_()) return null;
        // The lambda checks the entity's class itself instead of comparing blockEntityType, so any
        // other entity is skipped. It passes state1, the state current at that tick, not the state
        // captured when the ticker was built.
        return ((level1, pos, state1, blockEntity) -> {
            if (blockEntity instanceof FDKineticGeneratorBlockEntity) {
                ((FDKineticGeneratorBlockEntity) blockEntity).tickServer(state1);
            }
        });
    }


    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // m_5573_ sets both of these properties, so each must be listed here.
        builder.m_61104_(BlockStateProperties.f_61374_, BlockStateProperties.f_61448_);
    }

    @Override
    @Nullable
    public BlockState m_5573_(BlockPlaceContext context) {
        // f_61374_ takes context.m_8125_() passed through m_122424_(). f_61448_ always starts
        // false on a newly placed block.
        return this.m_49966_().m_61124_(BlockStateProperties.f_61374_, context.m_8125_().m_122424_()).m_61124_(BlockStateProperties.f_61448_, false);
    }

    @Override
    public void m_5871_(@Nonnull ItemStack stack, @Nullable BlockGetter reader, List<Component> list, @Nonnull TooltipFlag flags) {
        // Adds one yellow translated line, whatever the stack or flags.
        list.add(new TranslatableComponent("tooltips.fracdustry.kinetic_generator").m_130940_(ChatFormatting.YELLOW));
    }

    @Nonnull
    @Override
    public InteractionResult m_6227_(@Nonnull BlockState state, Level level, @Nonnull BlockPos pos, @Nonnull Player player, @Nonnull InteractionHand hand, @Nonnull BlockHitResult result) {
        // Only this branch opens the menu, yet SUCCESS is returned on both sides.
        if (!level.f_46443_) {
            BlockEntity te = level.m_7702_(pos);
            // A missing block entity at pos, or one of another class, throws here instead of
            // silently opening nothing.
            if (!(te instanceof FDKineticGeneratorBlockEntity)) {
                throw new IllegalStateException("Named container provider is missing!");
            } else {
                // The block entity serves as the menu provider, and its own position te.m_58899_()
                // is the extra data Forge writes for the receiving side.
                NetworkHooks.openGui((ServerPlayer) player, (FDKineticGeneratorBlockEntity) te, te.m_58899_());
            }
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    @Nonnull
    public List<ItemStack> m_7381_(@Nonnull BlockState state, @Nonnull LootContext.Builder builder) {
        // Keeps any non-empty loot result unchanged; only an empty one falls back, so super
        // returning [] gives [1 × this block].
        List<ItemStack> dropsOriginal = super.m_7381_(state, builder);
        if (!dropsOriginal.isEmpty())
            return dropsOriginal;
        return Collections.singletonList(new ItemStack(this, 1));
    }
}
