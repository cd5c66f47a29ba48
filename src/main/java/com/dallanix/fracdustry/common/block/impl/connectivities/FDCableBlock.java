/*
 * An energy cable block whose state holds one boolean per direction, recording whether the cable
 * links toward that neighbour. A neighbour links when it is another cable, or when it has a block
 * entity that exposes the Forge energy capability on the side queried. Placement computes all six
 * flags at once, while m_7417_ recomputes only the flag for the facing it is given. In m_6861_, on
 * the server only, the cable's block entity is registered with the EnergyNetwork for its level.
 */
package com.dallanix.fracdustry.common.block.impl.connectivities;

import com.google.common.collect.Maps;
import com.dallanix.fracdustry.common.block.init.FDBlocks;
import com.dallanix.fracdustry.common.blockentity.Connectivities.FDCableBlockEntity;
import com.dallanix.fracdustry.common.util.energynetwork.EnergyNetwork;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class FDCableBlock
		extends Block
		implements EntityBlock {

	/**
	 * Shared lookup from direction to state property, wrapped as unmodifiable after static init.
	 * The placement and m_7417_ code fetch a property by facing, so all six directions must stay
	 * present.
	 */
	public static final Map<Direction, BooleanProperty> PROPERTY_MAP;

	static {
		// An EnumMap keyed by Direction gives each of the six directions exactly one slot.
		final Map<Direction, BooleanProperty> map = Maps.newEnumMap(Direction.class);
		map.put(Direction.NORTH, BlockStateProperties.f_61368_);
		map.put(Direction.EAST, BlockStateProperties.f_61369_);
		map.put(Direction.SOUTH, BlockStateProperties.f_61370_);
		map.put(Direction.WEST, BlockStateProperties.f_61371_);
		map.put(Direction.UP, BlockStateProperties.f_61366_);
		map.put(Direction.DOWN, BlockStateProperties.f_61367_);
		PROPERTY_MAP = Collections.unmodifiableMap(map);
	}

	public FDCableBlock() {
		super(
				BlockBehaviour.Properties.m_60939_(Material.f_76272_).m_60978_(2.0f).m_155956_(2.0f).m_60918_(
						SoundType.f_56745_));
	}

	@Override
	protected void m_7926_(@Nonnull final StateDefinition.Builder<Block, BlockState> builder) {
		// Every property in PROPERTY_MAP is added, so each block state carries all six direction
		// flags.
		builder.m_61104_(PROPERTY_MAP.values().toArray(new BooleanProperty[0]));
		super.m_7926_(builder);
	}

	@Nonnull
	@Override
	public VoxelShape m_5940_(
			@Nonnull final BlockState state,
			@Nonnull final BlockGetter world,
			@Nonnull final BlockPos pos,
			@Nonnull final CollisionContext context) {
		// The shape runs from 4 to 12 on every axis, an 8-unit cube centred in the 16-unit block,
		// whatever the connection flags say.
		return Block.m_49796_(4.0, 4.0, 4.0, 12.0, 12.0, 12.0);
	}

	@Nonnull
	@Override
	public VoxelShape m_5939_(
			@Nonnull final BlockState state,
			@Nonnull final BlockGetter world,
			@Nonnull final BlockPos pos,
			@Nonnull final CollisionContext context) {
		return Shapes.m_83040_();
	}

	@Override
	public void m_5871_(
			@Nonnull final ItemStack stack,
			@Nullable final BlockGetter reader,
			final List<Component> list,
			@Nonnull final TooltipFlag flags) {
		list.add(new TranslatableComponent("tooltips.fracdustry.energy_cable").m_130940_(ChatFormatting.DARK_GRAY));
	}

	@Nullable
	@Override
	public BlockState m_5573_(@Nonnull final BlockPlaceContext context) {
		// The loop overwrites every direction's flag, so nothing from m_49966_() survives except
		// the values canConnect computes.
		BlockState state = this.m_49966_();

		for (final Direction facing : Direction.values()) {
			final Level world = context.m_43725_();
			final BlockPos facingPos = context.m_8083_().m_141952_(facing.m_122436_());
			final BlockState facingState = world.m_8055_(facingPos);
			// The side handed to canConnect is facing.m_122424_(), not facing itself; the
			// capability is queried on that derived side of the neighbour.
			state = state.m_61124_(
					PROPERTY_MAP.get(facing),
					canConnect(world, facing.m_122424_(), facingPos, facingState));
		}

		return state;
	}

	@Nonnull
	@SuppressWarnings("deprecation")
	@Override
	public BlockState m_7417_(
			@Nonnull final BlockState state,
			@Nonnull final Direction facing,
			@Nonnull final BlockState facingState,
			@Nonnull final LevelAccessor world,
			@Nonnull final BlockPos pos,
			@Nonnull final BlockPos facingPos) {
		// Only the flag for the given facing changes; the other five keep their stored values.
		return state.m_61124_(
				PROPERTY_MAP.get(facing),
				canConnect(world, facing.m_122424_(), facingPos, facingState));
	}

	private boolean canConnect(
			@Nonnull final LevelAccessor world,
			@Nonnull final Direction facing,
			@Nonnull final BlockPos pos,
			@Nonnull final BlockState state) {
		// Another cable always counts as connected, with no block entity or capability check. For
		// any other block, a missing block entity means no link, and so does an absent energy
		// capability on that side.
		if (!state.m_60734_().equals(FDBlocks.blockCable.get())) {
			final BlockEntity tileEntity = world.m_7702_(pos);
			return tileEntity != null && tileEntity.getCapability(CapabilityEnergy.ENERGY, facing).isPresent();
		} else {
			return true;
		}
	}

	@Override
	public void m_6861_(
			@Nonnull final BlockState state,
			@Nonnull final Level world,
			@Nonnull final BlockPos pos,
			@Nonnull final Block fromBlock,
			@Nonnull final BlockPos fromPos,
			final boolean isMoving) {
		// Only need to touch the energy network on the server
		if (!world.m_5776_()) {
			final BlockEntity tileEntity = world.m_7702_(pos);
			// Nothing happens unless the block entity here really is an FDCableBlockEntity. Its
			// m_6596_ is passed as a callback, so the network can call back into this specific
			// block entity.
			if (tileEntity instanceof FDCableBlockEntity) {
				EnergyNetwork.Factory.get(world).enableBlock(pos, tileEntity::m_6596_);
			}
		}
	}

	@Nullable
	@Override
	public BlockEntity m_142194_(
			@Nonnull final BlockPos pos,
			@Nonnull final BlockState state) {
		return new FDCableBlockEntity(pos, state);
	}

	@Nonnull
	@Override
	public List<ItemStack> m_7381_(@Nonnull final BlockState state, @Nonnull final LootContext.Builder builder) {
		// Drops from the superclass are returned unchanged when there are any. Only an empty
		// result falls back to a single cable item, so the block still drops itself without loot
		// entries.
		final List<ItemStack> dropsOriginal = super.m_7381_(state, builder);
		if (!dropsOriginal.isEmpty())
			return dropsOriginal;
		return Collections.singletonList(new ItemStack(this, 1));
	}

}
