/*
 * Defines a horizontally facing machine block that hands its work to FDElectricFurnaceBlockEntity.
 * The block creates that entity and gives it a ticker that calls tickServer with the current
 * state. When a player uses the block and f_46443_ is false, it opens the entity's menu. Block
 * state carries two registered properties, both set at placement, and one of them drives the
 * constructor's 3-or-0 lambda. When the loot table yields nothing, the block still drops one copy
 * of itself.
 */
package com.dallanix.fracdustry.common.block.machines;

import com.dallanix.fracdustry.common.blockentity.Machines.FDElectricFurnaceBlockEntity;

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
public class FDElectricFurnaceBlock extends HorizontalDirectionalBlock implements EntityBlock {
    public static final String NAME = "fracdustry:electric_furnace";

    /**
     * Forge fills this field with the block registered under NAME, so it stays null until registry
     * injection has run.
     */
    @ObjectHolder(NAME)
    public static FDElectricFurnaceBlock BLOCK;

    public FDElectricFurnaceBlock() {
        super(Properties.m_60939_(Material.f_76279_)
                .m_60918_(SoundType.f_56743_)
                .m_60953_(state -> state.m_61143_(BlockStateProperties.f_61448_) ? 3 : 0)
                .m_60978_(2.0f)
                .m_60922_(FDElectricFurnaceBlock::never)
                .m_60924_(FDElectricFurnaceBlock::never)
                .m_60960_(FDElectricFurnaceBlock::never)
                .m_60971_(FDElectricFurnaceBlock::never)
                .m_60955_());
    }

    @Nonnull
    @Override
    public BlockEntity m_142194_(@Nonnull BlockPos blockPos, @Nonnull BlockState blockState) {
        return new FDElectricFurnaceBlockEntity(blockPos, blockState);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, @Nonnull BlockState blockState, @Nonnull BlockEntityType<T> type) {
        // No ticker is returned when m_5776_ is true, so tickServer runs only on the other side.
        if (level.m_5776_()) return null;
        return (level2, blockPos, blockState2, blockEntity) -> {
            // The type check skips any other block entity passed to the ticker.
            if (blockEntity instanceof FDElectricFurnaceBlockEntity furnace) {
                furnace.tickServer(blockState2);
            }
        };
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
        // Every property that m_5573_ sets or the constructor lambda reads must be listed here.
        builder.m_61104_(BlockStateProperties.f_61374_, BlockStateProperties.f_61448_);
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // The facing is derived from the placement context, and f_61448_ always starts false for a
        // newly placed block.
        return this.m_49966_().m_61124_(BlockStateProperties.f_61374_, context.m_8125_().m_122424_()).m_61124_(BlockStateProperties.f_61448_, false);
    }
    @Override
    public void m_5871_(@Nonnull ItemStack stack, @Nullable BlockGetter reader, List<Component> list, @Nonnull TooltipFlag flags) {
        // Adds the same single blue line whatever the stack or flags.
        list.add(new TranslatableComponent("tooltips.fracdustry.electric_furnace").m_130940_(ChatFormatting.BLUE));
    }

    @Nonnull
    @Override
    public InteractionResult m_6227_(@Nonnull BlockState state, Level level, @Nonnull BlockPos pos, @Nonnull Player player, @Nonnull InteractionHand hand, @Nonnull BlockHitResult trace) {
        if (!level.f_46443_){
            BlockEntity blockEntity = level.m_7702_(pos);
            // A missing or foreign block entity at pos is treated as a broken world state and
            // fails loudly rather than opening nothing.
            if(!(blockEntity instanceof FDElectricFurnaceBlockEntity)) {
                throw new IllegalStateException("Named container provider is missing!");
            }
            // The cast relies on the player being a ServerPlayer whenever f_46443_ is false; the
            // position is sent as extra data for the client menu.
            NetworkHooks.openGui((ServerPlayer)player, (FDElectricFurnaceBlockEntity)blockEntity, blockEntity.m_58899_());
        }
        // Returns SUCCESS on both sides, so the use counts as handled even where no menu is opened
        // here.
        return InteractionResult.SUCCESS;

    }

    @Override
    @Nonnull
    public List<ItemStack> m_7381_(@Nonnull BlockState state, @Nonnull LootContext.Builder builder) {
        List<ItemStack> dropsOriginal = super.m_7381_(state, builder);

        // If the loot table drops nothing, for example an empty list, the result becomes a single
        // immutable list holding one stack of this block.
        if (!dropsOriginal.isEmpty()) {
            return dropsOriginal;
        } else {
            return Collections.singletonList(new ItemStack(this, 1));
        }
    }
}
