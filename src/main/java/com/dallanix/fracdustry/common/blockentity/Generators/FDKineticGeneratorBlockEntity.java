/*
 * Holds energy for a generator block with a looping spin animation, offers that energy through the
 * energy capability on a few sides, and pushes it to neighbouring block entities on each server
 * tick. tickServer runs the block-state switch, calls m_6596_, then calls sendOutPower.
 * sendOutPower drains the storage across a rotating queue of horizontal neighbours, at most 100
 * per receiver, and then copies the stored and maximum amounts into index 0 of two SimpleArray
 * objects. m_7208_ hands those same SimpleArray instances to every FDKineticGeneratorContainer it
 * builds, so the menu sees the values written by the last sendOutPower.
 */
package com.dallanix.fracdustry.common.blockentity.Generators;

import com.google.common.collect.Queues;
import com.mojang.datafixers.DSL;
import com.dallanix.fracdustry.common.block.impl.generators.FDKineticGeneratorBlock;
import com.dallanix.fracdustry.common.container.Generators.FDKineticGeneratorContainer;
import com.dallanix.fracdustry.common.container.datasync.SimpleArray;
import com.dallanix.fracdustry.common.util.energystorage.FDEnergyStorage;

import java.util.Queue;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;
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
public class FDKineticGeneratorBlockEntity extends BlockEntity implements MenuProvider, IAnimatable {

    public static final String NAME = "fracdustry:kinetic_generator";
    // Create and initialize a new AnimationFactory for this Block Entity
    private final AnimationFactory factory = new AnimationFactory(this);

    @ObjectHolder(NAME)
    public static BlockEntityType<FDKineticGeneratorBlockEntity> BLOCK_ENTITY_TYPE;

    /**
     * Its onEnergyChanged hook calls m_6596_, and canExtract always returns true. The capability
     * wrapper below and sendOutPower share this one storage.
     */
    private final FDEnergyStorage energyStorage = createEnergy();
    /**
     * Wraps the storage lazily for capability callers; m_7651_ invalidates it so earlier holders
     * of the optional are told it is gone.
     */
    private final LazyOptional<IEnergyStorage> energy = LazyOptional.of(() -> energyStorage);
    /**
     * Mirrors the stored amount after each push in sendOutPower. save writes the stored amount
     * under "energy" and load reads it back into en and the storage.
     */
    private int en = 0;

    /**
     * Index 0 is rewritten with the stored amount at the end of every sendOutPower, and the same
     * instance goes into each container built by m_7208_.
     */
    private SimpleArray currentEnergy = new SimpleArray();
    /**
     * Index 0 gets the storage's maximum, written in the same step as currentEnergy.
     */
    private SimpleArray maxEnergy = new SimpleArray();

    /**
     * Starts with the four horizontal directions; sendOutPower rotates it by one on every call, so
     * the neighbour served first changes from tick to tick.
     */
    private final Queue<Direction> directionQueue = Queues.newArrayDeque(Direction.Plane.HORIZONTAL);

    @SubscribeEvent
    public static void onRegisterBlockEntityType(@Nonnull final RegistryEvent.Register<BlockEntityType<?>> event) {
        event.getRegistry().register(
                (BlockEntityType.Builder.<FDKineticGeneratorBlockEntity>m_155273_(FDKineticGeneratorBlockEntity::new, FDKineticGeneratorBlock.BLOCK)
                        .m_58966_(DSL.remainderType()))
                        .setRegistryName(NAME)
        );
    }

    @Nonnull
    @Override
    public Component m_5446_() {
        return new TextComponent("");
    }

    @Override
    public AbstractContainerMenu m_7208_(int windowId, @Nonnull Inventory playerInventory, @Nonnull Player playerEntity) {
        // Returns null while f_58857_ is unset; otherwise builds a container that shares this
        // entity's two SimpleArray objects.
        if (f_58857_ != null) {
            return new FDKineticGeneratorContainer(windowId, f_58857_, f_58858_, playerInventory, playerEntity, currentEnergy, maxEnergy);
        }
        return null;
    }

    @Override
    public void m_7651_() {
        super.m_7651_();
        // Invalidated after the super call so capability users drop their reference to the
        // storage.
        energy.invalidate();
    }

    public FDKineticGeneratorBlockEntity(BlockPos pos, BlockState state) {
        super(FDKineticGeneratorBlockEntity.BLOCK_ENTITY_TYPE, pos, state);
    }

    @Nonnull
    @Override
    public CompoundTag save(@Nonnull CompoundTag tag) {
        // Writes only the stored amount, as an int under "energy", rather than the storage's own
        // serialized form.
        tag.m_128405_("energy", energyStorage.getEnergyStored());
        return super.save(tag);
    }

    @Override
    public void m_142466_(@Nonnull CompoundTag tag) {
        // Reads the int written by save and wraps it in an IntTag, so the storage's deserializeNBT
        // receives a tag; en is set to the same loaded value.
        en = tag.m_128451_("energy");
        energyStorage.deserializeNBT(IntTag.m_128679_(en));
        super.m_142466_(tag);
    }

    private FDEnergyStorage createEnergy() {
        return new FDEnergyStorage(2500, 2500) {
            @Override
            protected void onEnergyChanged() {
                m_6596_();
            }

            @Override
            public boolean canExtract() {
                return true;
            }

        };
    }

    public void manuallyGenerateEnergy(@Nullable BlockEntity blockentity, BlockPos pos){
        if (blockentity instanceof FDKineticGeneratorBlockEntity && pos == f_58858_){

        }
    }

    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        if (cap == CapabilityEnergy.ENERGY) {
            // Offers the storage when side is UP, or when side is non-null, passes the
            // m_122434_().m_122479_() check and equals either m_122424_ or m_122428_ of the
            // block's f_61374_ property. A null side or any other side falls through to super.
            boolean isValid = (side != null && side.m_122434_().m_122479_() && (side == m_58900_().m_61143_(BlockStateProperties.f_61374_).m_122424_() || side == m_58900_().m_61143_(BlockStateProperties.f_61374_).m_122428_())) || side == Direction.UP;
            return isValid? energy.cast():super.getCapability(cap, side);
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void registerControllers(AnimationData data) {
        // Add our animation controller
        data.addAnimationController(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    /**
     * Ignores the event's state and always loops "animation.kinetic_generator.spin" with a
     * zero-tick transition. Returning CONTINUE keeps the spin playing without end.
     */
    @SuppressWarnings("unchecked")
    private <E extends BlockEntity & IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        event.getController().transitionLengthTicks = 0;
        event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.kinetic_generator.spin", true));
        return PlayState.CONTINUE;
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    public void tickServer(BlockState state) {

        // Switch the block state property on if it is still off
        BlockState blockState = null;
        if(this.f_58857_ != null){
            blockState = this.f_58857_.m_8055_(this.f_58858_);
        }
        // The property is read from m_58900_() but written onto the state fetched at f_58858_. The
        // m_7731_ call with flag 3 happens only while m_58900_() still reports the property false.
        if(blockState != null && !this.m_58900_().m_61143_(BlockStateProperties.f_61448_)) {
            this.f_58857_.m_7731_(this.f_58858_, blockState.m_61124_(BlockStateProperties.f_61448_, true), 3);
        }

        // Called on every tick, whether or not anything changed.
        this.m_6596_();

        sendOutPower();

    }

    private void sendOutPower(){
        // An AtomicInteger lets the receiver lambda below lower the remaining amount, since a
        // lambda cannot reassign a local variable.
        AtomicInteger capacity = new AtomicInteger(energyStorage.getEnergyStored());

        if (capacity.get() > 0){

            // Moves the head to the tail before iterating, so a queue [a, b, c, d] becomes [b, c,
            // d, a] and is walked in that order.
            directionQueue.offer(directionQueue.remove());

            for (Direction direction : directionQueue){
                BlockEntity te = null;
                // Only the two directions given by m_122424_ and m_122428_ of f_61374_ are looked
                // up. The other queue entries leave te null and are skipped.
                if (f_58857_ != null && (direction == m_58900_().m_61143_(BlockStateProperties.f_61374_).m_122424_() || direction == m_58900_().m_61143_(BlockStateProperties.f_61374_).m_122428_())){
                    te = f_58857_.m_7702_(f_58858_.m_142300_(direction));
                }

                if(te != null) {

                    // A neighbour that lacks the capability on the side facing back, or that
                    // cannot receive, yields true, and the loop moves on.
                    boolean doContinue = te.getCapability(CapabilityEnergy.ENERGY, direction.m_122424_()).map(receiver -> {
                        if (receiver.canReceive()) {
                            // Each receiver is offered at most 100. Example: with 250 stored and
                            // two eligible receivers that accept all they are offered, each takes
                            // 100, capacity ends at 50, and the lambda returns true both times, so
                            // 50 stays for the next tick.
                            int received = receiver.receiveEnergy(Math.min(capacity.get(), 100), false);
                            capacity.addAndGet(-received);
                            energyStorage.consumeEnergy(received);

                            en = energyStorage.getEnergyStored();
                            m_6596_();
                            // False once drained, which ends the push pass.
                            return capacity.get() > 0;
                        } else {
                            return true;
                        }
                    }).orElse(true);

                    if (!doContinue) {
                        break;
                    }

                }
            }
        }

        // These writes run even when nothing was stored, so the arrays are refreshed after every
        // tick.
        currentEnergy.m_8050_(0, energyStorage.getEnergyStored());
        maxEnergy.m_8050_(0, energyStorage.getMaxEnergyStored());

    }

}
