/*
 * Runs a wind generator. Each tickServer call adds the power from CalculateWindPower.calculateVawt
 * to a store of CAPACITY, offers all stored energy to the block entity directly below, and keeps
 * what that receiver refuses. It then sets f_61448_ to whether any power was made this call. The
 * store is written under "energy" by save and read back by m_142466_. The GeckoLib side adds one
 * controller whose predicate keeps a looping spin playing. The type is registered on the mod bus
 * under NAME and injected into BLOCK_ENTITY_TYPE, which the constructor hands to the superclass.
 */
package com.dallanix.fracdustry.common.blockentity.Generators;

import com.mojang.datafixers.DSL;
import com.dallanix.fracdustry.common.block.generators.FDVawtBlock;
import com.dallanix.fracdustry.common.tools.CalculateWindPower;
import com.dallanix.fracdustry.common.util.energystorage.FDEnergyStorage;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ObjectHolder;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class FDVawtBlockEntity extends BlockEntity implements IAnimatable {

    public static final String NAME = "fracdustry:vawt";

    /**
     * Upper bound of the store; FDEnergyStorage is built with this value and 0 as its second
     * argument.
     */
    public static final int CAPACITY = 1000;

    /**
     * Built from this instance and returned by getFactory, so each block entity has its own
     * factory.
     */
    private final AnimationFactory factory = new AnimationFactory(this);

    /**
     * Injected from the registry entry named NAME; the constructor reads it, so block entities
     * must be created only after onRegisterBlockEntityType has registered the type.
     */
    @ObjectHolder(NAME)
    public static BlockEntityType<FDVawtBlockEntity> BLOCK_ENTITY_TYPE;

    /**
     * Filled by the wind each tick and emptied into the block below. Nothing is received from
     * outside.
     */
    private final FDEnergyStorage energyStorage = createEnergy();

    /**
     * Builds the type from the constructor reference and FDVawtBlock.BLOCK, passes
     * DSL.remainderType() to m_58966_, and registers it under NAME.
     */
    @SubscribeEvent
    public static void onRegisterBlockEntityType(@Nonnull final RegistryEvent.Register<BlockEntityType<?>> event) {
        event.getRegistry().register(
                (BlockEntityType.Builder.<FDVawtBlockEntity>m_155273_(FDVawtBlockEntity::new, FDVawtBlock.BLOCK)
                        .m_58966_(DSL.remainderType()))
                        .setRegistryName(NAME)
        );
    }

    public FDVawtBlockEntity(BlockPos pos, BlockState state) {
        super(FDVawtBlockEntity.BLOCK_ENTITY_TYPE, pos, state);
    }

    /**
     * The key "energy" must match the one m_142466_ reads, or stored energy is lost on reload.
     */
    @Nonnull
    @Override
    public CompoundTag save(@Nonnull CompoundTag tag) {
        tag.m_128365_("energy", energyStorage.serializeNBT());
        return super.save(tag);
    }

    @Override
    public void m_142466_(@Nonnull CompoundTag tag) {
        energyStorage.deserializeNBT(tag.m_128423_("energy"));
        super.m_142466_(tag);
    }

    /**
     * Anonymous subclass whose onEnergyChanged calls m_6596_ on this block entity for each change
     * the store reports.
     */
    private FDEnergyStorage createEnergy() {
        return new FDEnergyStorage(CAPACITY, 0) {
            @Override
            protected void onEnergyChanged() {
                m_6596_();
            }
        };
    }

    @Override
    public void registerControllers(AnimationData data) {
        // One controller named "controller" with a transition length of 0, driven by predicate on
        // every animation update.
        data.addAnimationController(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    @SuppressWarnings("unchecked")
    private <E extends BlockEntity & IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // Zero transition with a looping spin set on every call, so the spin neither blends nor
        // stops.
        event.getController().transitionLengthTicks = 0;
        event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.vawt.spin", true));
        return PlayState.CONTINUE;
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    /**
     * Returns early while f_58857_ is null. Energy is added before the transfer, so power made in
     * this call can leave in the same call.
     */
    public void tickServer(BlockState state) {
        if (f_58857_ == null) {
            return;
        }

        int power = CalculateWindPower.calculateVawt(f_58857_, f_58858_);
        energyStorage.addEnergy(power);

        // The kinetic generator below accepts energy on its UP face.
        BlockEntity te = f_58857_.m_7702_(f_58858_.m_142300_(Direction.DOWN));
        if (te != null) {
            te.getCapability(CapabilityEnergy.ENERGY, Direction.UP).ifPresent(receiver -> {
                // Offers the full stored amount with simulate false and consumes exactly what the
                // receiver reports; e.g. 700 stored and 400 accepted leaves 300.
                int received = receiver.receiveEnergy(energyStorage.getEnergyStored(), false);
                energyStorage.consumeEnergy(received);
            });
        }

        // The block state is rewritten only when f_61448_ differs from whether power was made.
        boolean powered = power > 0;
        BlockState blockState = f_58857_.m_8055_(f_58858_);
        if (blockState.m_61143_(BlockStateProperties.f_61448_) != powered) {
            f_58857_.m_7731_(f_58858_, blockState.m_61124_(BlockStateProperties.f_61448_, powered), 3);
        }
    }

}
