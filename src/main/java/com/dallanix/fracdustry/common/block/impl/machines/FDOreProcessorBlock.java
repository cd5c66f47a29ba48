/*
 * Defines the ore processor block, wired like a paired machine. Each placement creates an
 * FDOreProcessorBlockEntity, levels where m_5776_() is false tick it through tickServer, and a
 * right click where f_46443_ is false hands that entity to NetworkHooks.openGui as the menu
 * provider. A client-only m_7100_ adds one particle while the boolean property f_61448_ is set,
 * placing it on the block according to its facing.
 */
package com.dallanix.fracdustry.common.block.impl.machines;

import com.dallanix.fracdustry.common.block.init.FDAbstractHDBlock;
import com.dallanix.fracdustry.common.blockentity.Machines.FDOreProcessorBlockEntity;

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
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ObjectHolder;

/**
 * This class declares no handler methods for its mod bus subscription.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class FDOreProcessorBlock extends FDAbstractHDBlock implements EntityBlock
{

    public static final String NAME = "fracdustry:ore_processor";

    @ObjectHolder(NAME)
    public static FDOreProcessorBlock BLOCK;

    public FDOreProcessorBlock()
    {
        // m_60953_ gets 3 when f_61448_ is true and 0 when false. Each of the four predicate slots
        // takes a never overload, chosen by parameter count, so all of them answer false.
        super(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60918_(SoundType.f_56743_)
                .m_60953_(blockState -> blockState.m_61143_(BlockStateProperties.f_61448_) ? 3 : 0)
                .m_60978_(2.0F)
                .m_60922_(FDOreProcessorBlock::never).m_60924_(FDOreProcessorBlock::never)
                .m_60960_(FDOreProcessorBlock::never).m_60971_(FDOreProcessorBlock::never).m_60955_());
    }

    @Override
    public BlockEntity m_142194_(@Nonnull BlockPos pos, @Nonnull BlockState state)
    {
        return new FDOreProcessorBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, @Nonnull BlockState state, @Nonnull BlockEntityType<T> type)
    {
        // No ticker is handed out where m_5776_() is true, so the entity only ticks on the other
        // side.
        if(level.m_5776_()) return null;
        return (_level, _pos, _state, _blockEntity) -> {
            // The generic type is unchecked, so instanceof filters out any entity that is not an
            // ore processor before calling tickServer.
            if(_blockEntity instanceof FDOreProcessorBlockEntity blockEntity)
            {
                blockEntity.tickServer(_state);
            }
        };
    }

    /**
     * Constant-false predicate; this overload fits the slots whose functional interface also
     * passes an entity type.
     */
    private static boolean never(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos, EntityType<?> entityType)
    {
        return false;
    }

    private static boolean never(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos)
    {
        return false;
    }

    @Override
    public void m_5871_(@Nonnull ItemStack stack, @Nullable BlockGetter reader, List<Component> list, @Nonnull TooltipFlag flags) {
        // One green tooltip line from a translation key, added regardless of stack or flags.
        list.add(new TranslatableComponent("tooltips.fracdustry.ore_processor")
                .m_130940_(ChatFormatting.GREEN));
    }

    @Nonnull
    @Override
    public InteractionResult m_6227_(@Nonnull BlockState state, @Nonnull Level world, @Nonnull BlockPos pos, @Nonnull Player player, @Nonnull InteractionHand hand, @Nonnull BlockHitResult trace)
    {
        // Only the side where f_46443_ is false opens the menu, but SUCCESS is returned on both
        // sides.
        if(!world.f_46443_)
        {
            BlockEntity tileEntity = world.m_7702_(pos);
            // Throws rather than silently doing nothing if the entity at pos is absent or of the
            // wrong type.
            if(!(tileEntity instanceof FDOreProcessorBlockEntity)) throw new IllegalStateException("Named container provider is missing!");
            // The player cast depends on this being the server branch; the entity's position is
            // sent along so the client side can locate it.
            NetworkHooks.openGui((ServerPlayer)player, (FDOreProcessorBlockEntity)tileEntity, tileEntity.m_58899_());
        }
        return InteractionResult.SUCCESS;
    }

    /**
     * Client-only, so the method is absent on a dedicated server. It calls super first, then adds
     * at most one particle per call with zero velocity on all axes.
     */
    @OnlyIn(Dist.CLIENT)
    public void m_7100_(@Nonnull BlockState blockstate, @Nonnull Level world, @Nonnull BlockPos pos, @Nonnull Random random) {
        super.m_7100_(blockstate, world, pos, random);
        // Nothing spawns while f_61448_ is false, the same property the constructor's lambda keys
        // off.
        if (blockstate.m_61143_(BlockStateProperties.f_61448_)) {
            Direction direction = blockstate.m_61143_(BlockStateProperties.f_61374_);
            // Both factors are 0 or 1 and are taken from the f_61374_ facing. northOrEast is 1 for
            // NORTH or EAST, northOrWest is 1 for NORTH or WEST, and both are 0 for any other
            // direction.
            double northOrEast = (direction != Direction.NORTH && direction != Direction.EAST) ? 0.0D : 1.0D;
            double northOrWest = (direction != Direction.NORTH && direction != Direction.WEST) ? 0.0D : 1.0D;
            // Offsets from the block corner: NORTH gives x+1.0, z+0.8; EAST gives x+0.2, z+1.0;
            // WEST gives x+0.8, z+0.0; any other facing gives x+0.0, z+0.2. The vertical offset is
            // always 0.2.
            world.m_7106_(ParticleTypes.f_123762_, pos.m_123341_() + (0.2D * northOrEast) + (0.8D * northOrWest), pos.m_123342_() + 0.2D, pos.m_123343_() + (0.2D * (1-northOrWest)) + (0.8D * northOrEast), 0.0D, 0.0D, 0.0D);
        }
    }
}
