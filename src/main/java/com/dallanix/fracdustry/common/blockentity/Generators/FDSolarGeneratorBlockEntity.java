/*
 * Runs a solar generator on each server tick, provided the dimension passes the
 * m_6042_().m_63935_() check. It turns sky light above the block into stored energy, plays a loop
 * sound on some ticks, sets the f_61448_ block-state property, passes the storage and its single
 * item slot to ItemCharge, and then pushes energy to neighbours. sendOutPower walks a rotating
 * queue of horizontal directions, offering up to 100 to each eligible neighbour. It ends by
 * writing the stored and maximum energy into index 0 of the two SimpleArray objects that m_7208_
 * passes to FDSolarGeneratorContainer.
 */
package com.dallanix.fracdustry.common.blockentity.Generators;

import com.google.common.collect.Queues;
import com.mojang.datafixers.DSL;
import com.dallanix.fracdustry.common.block.impl.generators.FDSolarGeneratorBlock;
import com.dallanix.fracdustry.common.container.Generators.FDSolarGeneratorContainer;
import com.dallanix.fracdustry.common.container.datasync.SimpleArray;
import com.dallanix.fracdustry.common.sound.FDSounds;
import com.dallanix.fracdustry.common.tools.ItemCharge;
import com.dallanix.fracdustry.common.util.energystorage.FDEnergyStorage;

import java.util.Queue;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LightLayer;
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
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.registries.ObjectHolder;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class FDSolarGeneratorBlockEntity extends BlockEntity implements MenuProvider {

    public static final String NAME = "fracdustry:solar_generator";

    @ObjectHolder(NAME)
    public static BlockEntityType<FDSolarGeneratorBlockEntity> BLOCK_ENTITY_TYPE;

    /**
     * The single-slot inventory, shared by the item capability, saving and the ItemCharge call in
     * tickServer.
     */
    private final ItemStackHandler itemHandler = createHandler();
    private final FDEnergyStorage energyStorage = createEnergy();
    /**
     * Both lazy wrappers are handed out by getCapability and invalidated together in m_7651_.
     */
    private final LazyOptional<IItemHandler> handler = LazyOptional.of(() -> itemHandler);
    private final LazyOptional<IEnergyStorage> energy = LazyOptional.of(() -> energyStorage);

    /**
     * Index 0 is rewritten at the end of every sendOutPower, and the same instances go to each
     * container built by m_7208_.
     */
    private SimpleArray currentEnergy = new SimpleArray();
    private SimpleArray maxEnergy = new SimpleArray();

    /**
     * Rotated by one on each sendOutPower call, so the neighbour tried first moves around the four
     * horizontal directions.
     */
    private final Queue<Direction> directionQueue = Queues.newArrayDeque(Direction.Plane.HORIZONTAL);

    @SubscribeEvent
    public static void onRegisterBlockEntityType(@Nonnull final RegistryEvent.Register<BlockEntityType<?>> event) {
        event.getRegistry().register(
                (BlockEntityType.Builder.<FDSolarGeneratorBlockEntity>m_155273_(FDSolarGeneratorBlockEntity::new, FDSolarGeneratorBlock.BLOCK)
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
        // Returns null while f_58857_ is unset.
        if (f_58857_ != null) {
            return new FDSolarGeneratorContainer(windowId, f_58857_, f_58858_, playerInventory, playerEntity, currentEnergy, maxEnergy);
        }
        return null;
    }

    @Override
    public void m_7651_() {
        super.m_7651_();
        handler.invalidate();
        energy.invalidate();
    }

    public FDSolarGeneratorBlockEntity(BlockPos pos, BlockState state) {
        super(FDSolarGeneratorBlockEntity.BLOCK_ENTITY_TYPE, pos, state);
    }

    @Nonnull
    @Override
    public CompoundTag save(@Nonnull CompoundTag tag) {
        // The inventory and the storage each write their own serialized form, and m_142466_ reads
        // them back under the same keys before calling super.
        tag.m_128365_("inv", itemHandler.serializeNBT());
        tag.m_128365_("energy", energyStorage.serializeNBT());
        return super.save(tag);
    }

    @Override
    public void m_142466_(@Nonnull CompoundTag tag) {
        itemHandler.deserializeNBT(tag.m_128469_("inv"));
        energyStorage.deserializeNBT(tag.m_128423_("energy"));
        super.m_142466_(tag);
    }

    private FDEnergyStorage createEnergy() {
        // onEnergyChanged calls m_6596_ so every change to the storage goes through it, and
        // canExtract returns true so neighbours may pull energy.
        return new FDEnergyStorage(2500, 100) {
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

    private ItemStackHandler createHandler() {
        // One slot that accepts any stack. insertItem only delegates to super, and every content
        // change calls m_6596_.
        return new ItemStackHandler(1) {
            @Override
            protected void onContentsChanged(int slot) {
                m_6596_();
            }

            @Override
            public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
                return true;
            }

            @Nonnull
            @Override
            public ItemStack insertItem(int slot, @Nonnull ItemStack stack, boolean simulate) {
                return super.insertItem(slot, stack, simulate);
            }

        };
    }

    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        if (cap == CapabilityEnergy.ENERGY) {
            // Energy is offered only on sides that are non-null, pass the m_122434_().m_122479_()
            // check, and are neither the f_61374_ value nor a side whose m_122424_ equals it.
            // Other sides get super's result.
            boolean isValid = side != null && side.m_122434_().m_122479_() && (side != m_58900_().m_61143_(BlockStateProperties.f_61374_) && side.m_122424_() != m_58900_().m_61143_(BlockStateProperties.f_61374_));
            return isValid ? energy.cast() : super.getCapability(cap, side);
        }
        // The item handler is returned for every side, null included.
        if (cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
            return handler.cast();
        }
        return super.getCapability(cap, side);
    }

    public void tickServer(BlockState state) {

        if(this.f_58857_ != null && this.f_58857_.m_6042_().m_63935_()){  // if this dimension has a sky
            // Sky light is read one block above f_58858_ and reduced by m_7445_(). Example: 15
            // from m_45517_ and 0 from m_7445_ give 15, so the next line adds 5; any result of 10
            // or less adds nothing because of Math.max.
            int light = f_58857_.m_45517_(LightLayer.SKY, f_58858_.m_7494_()) - f_58857_.m_7445_();
            energyStorage.addEnergy(Math.max(0, light - 10));
            m_6596_();
            // Uses the same light - 10 test as the energy gain, so the sound plays only on ticks
            // where m_46467_() is a multiple of 20 and energy was added.
            if(this.f_58857_.m_46467_() % 20 == 0 && light - 10 > 0) {
                f_58857_.m_5594_(null, f_58858_, FDSounds.solar_generator_loop.get(), SoundSource.BLOCKS, 0.2f, 1f);
            }
        }

        // Switch the block state property on every tick
        BlockState blockState = null;
        if(this.f_58857_ != null){
            blockState = this.f_58857_.m_8055_(this.f_58858_);
        }
        // Sets f_61448_ to true with flag 3 whenever f_58857_ is set, even when the property is
        // already true.
        if(blockState != null) {
            this.f_58857_.m_7731_(this.f_58858_, blockState.m_61124_(BlockStateProperties.f_61448_, true), 3);
        }

        // The ItemCharge instance is not kept, so its work on the slot-0 stack and the storage
        // happens in its constructor. It receives the storage, the stack, this entity and 25.
        new ItemCharge(this.energyStorage, this.itemHandler.getStackInSlot(0), this,25);

        sendOutPower();

    }
    private void sendOutPower(){
        // The stored amount is copied into an AtomicInteger so the lambda below can count it down.
        AtomicInteger capacity = new AtomicInteger(energyStorage.getEnergyStored());

        if (capacity.get() > 0){

            // Moves the head to the tail, so a queue [a, b, c, d] is walked as [b, c, d, a].
            directionQueue.offer(directionQueue.remove());

            for (Direction direction : directionQueue){
                BlockEntity te = null;
                // Follows the side rule in getCapability: the f_61374_ direction and its m_122424_
                // are skipped, and only the remaining queue entries are looked up.
                if (f_58857_ != null && direction != m_58900_().m_61143_(BlockStateProperties.f_61374_) && direction != m_58900_().m_61143_(BlockStateProperties.f_61374_).m_122424_()){
                    te = f_58857_.m_7702_(f_58858_.m_142300_(direction));
                }

                if(te != null) {

                    // A neighbour that lacks the capability on the side facing back, or that
                    // refuses input, yields true, and the loop continues.
                    boolean doContinue = te.getCapability(CapabilityEnergy.ENERGY, direction.m_122424_()).map(receiver -> {
                        if (receiver.canReceive()) {
                            // Example: with 250 stored and three eligible receivers that accept
                            // all they are offered, they take 100, 100 and 50. Capacity reaches 0
                            // on the third, so the lambda returns false and the loop stops.
                            int received = receiver.receiveEnergy(Math.min(capacity.get(), 100), false);
                            capacity.addAndGet(-received);
                            energyStorage.consumeEnergy(received);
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

        // Written even when nothing was stored or pushed, so the container always reads the latest
        // amounts.
        currentEnergy.m_8050_(0, energyStorage.getEnergyStored());
        maxEnergy.m_8050_(0, energyStorage.getMaxEnergyStored());

    }

}
