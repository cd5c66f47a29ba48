/*
 * Defines a directional machine block that keeps two state properties: a direction, f_61374_, and
 * a boolean, f_61448_. Each placed block gets an FDOreProcessorBlockEntity, and on the server side
 * that entity is ticked through tickServer with the current state. The block entity also serves as
 * the menu provider when a player uses the block. The boolean starts false at placement and is
 * read again for the block's light value and for client-side particles.
 */
package com.dallanix.fracdustry.common.block.machines;

import com.dallanix.fracdustry.common.blockentity.Machines.FDOreProcessorBlockEntity;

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
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ObjectHolder;

/**
 * Registered on the mod event bus. The block entity owns the processing state and menu, while this
 * class only wires states, ticking, interaction and drops to it.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class FDOreProcessorBlock extends HorizontalDirectionalBlock implements EntityBlock {

   /**
    * This key is used by the ObjectHolder annotation below, so it must match the name the block is
    * registered under.
    */
   public static final String NAME = "fracdustry:ore_processor";
   /**
    * Forge fills this field with the registered instance, so it stays null until registry
    * injection has run.
    */
   @ObjectHolder(NAME) public static FDOreProcessorBlock BLOCK;

   public FDOreProcessorBlock() {
      // The lambda yields 3 while f_61448_ is true and 0 otherwise. Each never reference passed
      // below returns false for every state and position.
      super(BlockBehaviour.Properties.m_60939_(Material.f_76279_) .m_60918_(SoundType.f_56743_)
      .m_60953_(state -> state
              .m_61143_(BlockStateProperties.f_61448_)
              ? 3
              : 0)
      .m_60978_(2)
      .m_60922_(FDOreProcessorBlock::never)
         .m_60924_(FDOreProcessorBlock::never)
         .m_60960_(FDOreProcessorBlock::never)
         .m_60971_(FDOreProcessorBlock::never)
         .m_60955_());
   }

   @Override
   public BlockEntity m_142194_(@Nonnull BlockPos pos, @Nonnull BlockState state) {
      return new FDOreProcessorBlockEntity(pos, state);
   }

   @Nullable
   @Override
   public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, @Nonnull BlockState state, @Nonnull BlockEntityType<T> type) {
      if (level.m_5776_()) {
         return null;
      }
      // The ticker is handed out for any type argument, so the instanceof guard skips any other
      // block entity instead of failing on the cast.
      return (l, p, s, tile) -> {
         if (tile instanceof FDOreProcessorBlockEntity) {
            ((FDOreProcessorBlockEntity)tile).tickServer(s);
         }
      };
   }

   /**
    * The two never overloads exist to match the four-argument and three-argument predicate shapes
    * that the constructor's builder calls expect.
    */
   private static boolean never(BlockState state, BlockGetter reader, BlockPos pos, EntityType<?> type) {
      return false;
   }

   private static boolean never(BlockState state, BlockGetter reader, BlockPos pos) {
      return false;
   }

   private static boolean always(BlockState state, BlockGetter reader, BlockPos pos, EntityType<?> type) {
      return true;
   }

   private static boolean always(BlockState state, BlockGetter reader, BlockPos pos) {
      return true;
   }

   @Override
   protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
      // Both properties must be declared here, because placement and the particle code set or read
      // them; a property that is not declared cannot be used on this block's states.
      builder.m_61104_(BlockStateProperties.f_61374_, BlockStateProperties.f_61448_);
   }

   @Nullable
   @Override
   public BlockState m_5573_(BlockPlaceContext context) {
      // The boolean is forced to false, so a newly placed block gives light 0 and shows no
      // particles until something else sets it.
      return this.m_49966_()
                 .m_61124_(BlockStateProperties.f_61374_, context.m_8125_().m_122424_())
                 .m_61124_(BlockStateProperties.f_61448_, false);
   }

   @Override
   public void m_5871_(@Nonnull ItemStack stack, @Nullable BlockGetter reader, List<Component> list, @Nonnull TooltipFlag flags) {
      // The same green translated line is added whatever the tooltip flags are and even when the
      // reader is null.
      list.add(new TranslatableComponent("tooltips.fracdustry.ore_processor").m_130940_(ChatFormatting.GREEN));
   }

   @Nonnull
   @Override
   public InteractionResult m_6227_(@Nonnull BlockState state, @Nonnull Level level, @Nonnull BlockPos pos, @Nonnull Player player, @Nonnull InteractionHand hand, @Nonnull BlockHitResult trace) {
      // The menu is opened only when f_46443_ is false, yet SUCCESS is returned in both cases.
      if (!level.f_46443_) {
         BlockEntity TE = level.m_7702_(pos);
         // A block here without the expected entity is treated as a broken state and fails loudly
         // rather than opening nothing.
         if (!(TE instanceof FDOreProcessorBlockEntity)) {
            throw new IllegalStateException("Named container provider is missing!");
         }

         // The cast to ServerPlayer relies on this branch running only on the f_46443_-false side.
         // The position is passed along with the menu provider.
         NetworkHooks.openGui(((ServerPlayer)player), (FDOreProcessorBlockEntity)TE, TE.m_58899_());
      }

      return InteractionResult.SUCCESS;
   }

   @Override
   @OnlyIn(Dist.CLIENT)
   public void m_7100_(@Nonnull BlockState blockstate, @Nonnull Level world, @Nonnull BlockPos pos, @Nonnull Random random) {
      super.m_7100_(blockstate, world, pos, random);
      if (blockstate.m_61143_(BlockStateProperties.f_61448_)) {
         // Place the particle near a corner chosen by the facing direction
         Direction direction = blockstate.m_61143_(BlockStateProperties.f_61374_);
         // Worked positions with y at +0.2: NORTH gives x +1.0 and z +0.8, EAST gives x +0.2 and z
         // +1.0, WEST gives x +0.8 and z +0.0, and SOUTH gives x +0.0 and z +0.2.
         double northOrEast = direction == Direction.NORTH || direction == Direction.EAST ? 1.D : 0.D;
         double northOrWest = direction == Direction.NORTH || direction == Direction.WEST ? 1.D : 0.D;
         world.m_7106_(ParticleTypes.f_123762_, pos.m_123341_() + 0.2D * northOrEast + 0.8D * northOrWest, pos.m_123342_() + 0.2D, pos.m_123343_() + (0.2D * (1 - northOrWest)) + 0.8D * northOrEast, 0, 0, 0);
      }
   }

   @Nonnull
   @Override
   public List<ItemStack> m_7381_(@Nonnull BlockState state, @Nonnull LootContext.Builder builder) {
      List<ItemStack> dropsOriginal = super.m_7381_(state, builder);
      // The loot table result is used when it is non-empty; otherwise breaking the block yields
      // exactly one item of this block.
      if (!dropsOriginal.isEmpty()) return dropsOriginal;
      return Collections.singletonList(new ItemStack(this, 1));
   }
}
