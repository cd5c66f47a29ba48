/*
 * Defines a machine block that pairs with FDElectricFurnaceBlockEntity. Each placed block gets a
 * new entity from m_142194_. Only levels where m_5776_() is false receive a ticker, and that
 * ticker forwards every tick to the entity's tickServer with the current state. A right click on
 * the side where f_46443_ is false looks up that same entity and hands it to Forge's
 * NetworkHooks.openGui as the menu provider, so the entity must already exist at the clicked
 * position. Forge fills the static BLOCK field from the NAME registry key.
 */
package com.dallanix.fracdustry.common.block.impl.machines;

import com.dallanix.fracdustry.common.block.init.FDAbstractHDBlock;
import com.dallanix.fracdustry.common.blockentity.Machines.FDElectricFurnaceBlockEntity;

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
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ObjectHolder;

/**
 * This class declares no handler methods for its mod event bus subscription.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class FDElectricFurnaceBlock extends FDAbstractHDBlock implements EntityBlock
{

    public static final String NAME = "fracdustry:electric_furnace";

    @ObjectHolder(NAME)
    public static FDElectricFurnaceBlock BLOCK;

    public FDElectricFurnaceBlock()
    {
        // The lambda given to m_60953_ returns 3 when the state's boolean property f_61448_ is
        // true and 0 otherwise. The four predicates all point at the never overloads, and each
        // method reference resolves to whichever overload matches that builder method's parameter
        // list, so every one of those checks answers false for any state and position.
        super(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60918_(SoundType.f_56743_)
                .m_60953_(blockState -> blockState.m_61143_(BlockStateProperties.f_61448_) ? 3 : 0)
                .m_60978_(2.0F)
                .m_60922_(FDElectricFurnaceBlock::never).m_60924_(FDElectricFurnaceBlock::never)
                .m_60960_(FDElectricFurnaceBlock::never).m_60971_(FDElectricFurnaceBlock::never).m_60955_());
    }

    @Override
    public BlockEntity m_142194_(@Nonnull BlockPos pos, @Nonnull BlockState state)
    {
        return new FDElectricFurnaceBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, @Nonnull BlockState state, @Nonnull BlockEntityType<T> type)
    {
        // Returning null gives the level no ticker at all, so tickServer runs only where m_5776_()
        // is false.
        if(level.m_5776_()) return null;
        return (_level, _pos, _state, _blockEntity) -> {
            // The type argument is never compared, so the lambda guards with instanceof and skips
            // any other entity it is handed.
            if(_blockEntity instanceof FDElectricFurnaceBlockEntity blockEntity)
            {
                blockEntity.tickServer(_state);
            }
        };
    }

    /**
     * Both overloads exist only to be passed as method references in the constructor; this one
     * matches predicates that also take an entity type.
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
        // Adds exactly one tooltip line, a translation key styled blue, whatever the stack or
        // flags are.
        list.add(new TranslatableComponent("tooltips.fracdustry.electric_furnace")
                .m_130940_(ChatFormatting.BLUE));
    }

    @Nonnull
    @Override
    public InteractionResult m_6227_(@Nonnull BlockState state, Level world, @Nonnull BlockPos pos, @Nonnull Player player, @Nonnull InteractionHand hand, @Nonnull BlockHitResult trace)
    {
        // Only the side where f_46443_ is false opens the menu; the other side still returns
        // SUCCESS below, so both sides treat the click as consumed.
        if(!world.f_46443_)
        {
            BlockEntity tileEntity = world.m_7702_(pos);
            // Fails loudly instead of opening nothing when the entity at pos is missing or of
            // another type, because openGui needs it as the menu provider.
            if(!(tileEntity instanceof FDElectricFurnaceBlockEntity)) throw new IllegalStateException("Named container provider is missing!");
            // The ServerPlayer cast relies on this branch running server-side; the entity's own
            // position goes in as the third argument so Forge writes it into the open request for
            // the client.
            NetworkHooks.openGui((ServerPlayer)player, (FDElectricFurnaceBlockEntity)tileEntity, tileEntity.m_58899_());
        }
        return InteractionResult.SUCCESS;
    }

}
