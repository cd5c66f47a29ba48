/*
 * The kinetic generator block creates an FDKineticGeneratorBlockEntity and leaves its look to that
 * entity's renderer. The block ticks the entity on the server only. When used, it opens the menu,
 * with the block entity itself acting as the menu provider. Both the ticker and the use handler do
 * nothing on the client side beyond returning.
 */
package com.dallanix.fracdustry.common.block.impl.generators;

import com.dallanix.fracdustry.common.block.init.FDAbstractHDBlock;
import com.dallanix.fracdustry.common.blockentity.Generators.FDKineticGeneratorBlockEntity;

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
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ObjectHolder;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class FDKineticGeneratorBlock
		extends FDAbstractHDBlock
		implements EntityBlock {
	public static final String NAME = "fracdustry:kinetic_generator";
	/**
	 * Forge fills this field from the registry entry named NAME; until registration runs it is
	 * null.
	 */
	@ObjectHolder(NAME)
	public static FDKineticGeneratorBlock BLOCK;

	/**
	 * Both overloads answer false for any input.
	 */
	private static boolean never(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos, EntityType<?> entityType) {
		return false;
	}

	private static boolean never(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos) {
		return false;
	}

	public FDKineticGeneratorBlock() {
		super(
				BlockBehaviour.Properties.m_60939_(Material.f_76279_)
						.m_60918_(SoundType.f_56743_)
						.m_60953_(state -> 0)
						.m_60978_(2.0f)
						.m_60955_());
	}

	@Nonnull
	@Override
	public BlockEntity m_142194_(@Nonnull BlockPos pos, @Nonnull BlockState state) {
		// The entity is created through the registered BLOCK_ENTITY_TYPE, so it carries that type
		// rather than one chosen by a constructor.
		return FDKineticGeneratorBlockEntity.BLOCK_ENTITY_TYPE.m_155264_(pos, state);
	}

	@Nonnull
	@Override
	public RenderShape m_7514_(@Nonnull BlockState state) {
		// The block is not drawn as a static model; what shows comes from the renderer registered
		// for this block entity type.
		return RenderShape.ENTITYBLOCK_ANIMATED;
	}

	@Nullable
	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(
			Level level,
			@Nonnull BlockState state,
			@Nonnull BlockEntityType<T> type) {
		// A null ticker on the client means the client-side entity never ticks. The server ticker
		// checks the tile with instanceof, so any other entity at the position is skipped
		// silently.
		if (level.m_5776_()) {
			return null;
		} else {
			return (_level, _pos, _state, tile) -> {
				if (tile instanceof FDKineticGeneratorBlockEntity blockEntity) {
					blockEntity.tickServer(_state);
				}
			};
		}
	}

	@Override
	public void m_5871_(
			@Nonnull ItemStack stack,
			@Nullable BlockGetter reader,
			List<Component> list,
			@Nonnull TooltipFlag flags) {
		list.add(new TranslatableComponent("tooltips.fracdustry.kinetic_generator").m_130940_(ChatFormatting.YELLOW));
	}

	@Nonnull
	@SuppressWarnings("deprecation")
	@Override
	public InteractionResult m_6227_(@Nonnull BlockState state, Level level, @Nonnull BlockPos pos, @Nonnull Player player, @Nonnull InteractionHand hand, @Nonnull BlockHitResult trace) {
		// The menu is opened only when f_46443_ is false. If the block entity at pos is not the
		// generator entity, this throws instead of opening nothing.
		if (!level.f_46443_) {
			BlockEntity blockEntity = level.m_7702_(pos); // Get the block entity
			if (!(blockEntity instanceof FDKineticGeneratorBlockEntity)) {
				throw new IllegalStateException("Named container provider is missing!");
			}
			// The entity's own position is sent as extra data with the menu, for the client-side
			// menu to read back.
			NetworkHooks.openGui(
					(ServerPlayer) player,
					(FDKineticGeneratorBlockEntity) blockEntity,
					blockEntity.m_58899_());
		}

		// SUCCESS is returned on both sides, including when no menu was opened.
		return InteractionResult.SUCCESS;
	}
}
