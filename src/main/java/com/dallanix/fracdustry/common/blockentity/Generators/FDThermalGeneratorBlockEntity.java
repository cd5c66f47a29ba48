/*
 * Runs a fuel-burning generator on the server. Each tickServer call may take one fuel item when no
 * burn is running and the store has room, adds ENERGY_PER_TICK for every burning tick, keeps the
 * block's f_61448_ property equal to the burning state, then pushes stored energy to horizontal
 * neighbours other than the front. The fuel slot and the energy store are offered through
 * capabilities. Burn progress and energy are copied into three SimpleArray fields, which m_7208_
 * hands to the menu. save and m_142466_ persist the slot, the energy and both burn counters.
 */
package com.dallanix.fracdustry.common.blockentity.Generators;

import com.google.common.collect.Queues;
import com.mojang.datafixers.DSL;
import com.dallanix.fracdustry.common.block.generators.FDThermalGeneratorBlock;
import com.dallanix.fracdustry.common.container.Generators.FDThermalGeneratorContainer;
import com.dallanix.fracdustry.common.container.datasync.SimpleArray;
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
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.common.ForgeHooks;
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
public class FDThermalGeneratorBlockEntity extends BlockEntity implements MenuProvider {

    public static final String NAME = "fracdustry:thermal_generator";

    /**
     * At 20 per tick an empty store fills after 500 burning ticks, if nothing is pushed out
     * meanwhile.
     */
    public static final int CAPACITY = 10000;
    public static final int ENERGY_PER_TICK = 20;

    @ObjectHolder(NAME)
    public static BlockEntityType<FDThermalGeneratorBlockEntity> BLOCK_ENTITY_TYPE;

    /**
     * One fuel slot that only takes items with a furnace burn time.
     */
    private final ItemStackHandler itemHandler = createHandler();
    private final FDEnergyStorage energyStorage = createEnergy();
    /**
     * Both LazyOptionals always resolve to the same handler and storage; m_7651_ invalidates them
     * so that holders of cached references stop using them.
     */
    private final LazyOptional<IItemHandler> handler = LazyOptional.of(() -> itemHandler);
    private final LazyOptional<IEnergyStorage> energy = LazyOptional.of(() -> energyStorage);

    /**
     * Ticks left of the current burn and the full burn time of the item that started it.
     */
    private int burnTime;
    /**
     * burnTotal is not cleared when a burn ends, so the percent written at the end of tickServer
     * drops to 0 instead of dividing by zero.
     */
    private int burnTotal;

    /**
     * fuel holds the share of the current burn still left, in percent (0 when not burning).
     */
    private SimpleArray fuel = new SimpleArray();
    /**
     * tickServer rewrites these arrays every tick; the same instances are passed to the container
     * in m_7208_.
     */
    private SimpleArray currentEnergy = new SimpleArray();
    private SimpleArray maxEnergy = new SimpleArray();

    /**
     * Holds the four horizontal directions; sendOutPower rotates it by one step per call, so a
     * different neighbour gets the first offer each tick.
     */
    private final Queue<Direction> directionQueue = Queues.newArrayDeque(Direction.Plane.HORIZONTAL);

    @SubscribeEvent
    public static void onRegisterBlockEntityType(@Nonnull final RegistryEvent.Register<BlockEntityType<?>> event) {
        // Builds the type from the constructor, tied to FDThermalGeneratorBlock.BLOCK, and
        // registers it under NAME, the same name the @ObjectHolder field is filled from.
        event.getRegistry().register(
                (BlockEntityType.Builder.<FDThermalGeneratorBlockEntity>m_155273_(FDThermalGeneratorBlockEntity::new, FDThermalGeneratorBlock.BLOCK)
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
        // Without a level no menu is built and null is returned.
        if (f_58857_ != null) {
            return new FDThermalGeneratorContainer(windowId, f_58857_, f_58858_, playerInventory, playerEntity, fuel, currentEnergy, maxEnergy);
        }
        return null;
    }

    @Override
    public void m_7651_() {
        super.m_7651_();
        handler.invalidate();
        energy.invalidate();
    }

    public FDThermalGeneratorBlockEntity(BlockPos pos, BlockState state) {
        super(FDThermalGeneratorBlockEntity.BLOCK_ENTITY_TYPE, pos, state);
    }

    @Nonnull
    @Override
    public CompoundTag save(@Nonnull CompoundTag tag) {
        tag.m_128365_("inv", itemHandler.serializeNBT());
        tag.m_128365_("energy", energyStorage.serializeNBT());
        tag.m_128405_("burnTime", burnTime);
        tag.m_128405_("burnTotal", burnTotal);
        return super.save(tag);
    }

    @Override
    public void m_142466_(@Nonnull CompoundTag tag) {
        itemHandler.deserializeNBT(tag.m_128469_("inv"));
        // The energy entry is read as a raw tag rather than a compound, to match what
        // energyStorage.serializeNBT wrote in save.
        energyStorage.deserializeNBT(tag.m_128423_("energy"));
        burnTime = tag.m_128451_("burnTime");
        burnTotal = tag.m_128451_("burnTotal");
        super.m_142466_(tag);
    }

    private FDEnergyStorage createEnergy() {
        // Nothing is received from outside. Extraction is allowed, and every change calls m_6596_.
        return new FDEnergyStorage(CAPACITY, 0) {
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
        return new ItemStackHandler(1) {
            @Override
            protected void onContentsChanged(int slot) {
                m_6596_();
            }

            @Override
            public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
                // Uses the same burn time test that tickServer uses to start a burn, so the
                // handler accepts only items the generator can actually burn.
                return ForgeHooks.getBurnTime(stack, RecipeType.f_44108_) > 0;
            }
        };
    }

    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        if (cap == CapabilityEnergy.ENERGY) {
            // Energy is offered on every horizontal side except the front (the f_61374_ value).
            boolean isValid = side != null && side.m_122434_().m_122479_() && side != m_58900_().m_61143_(BlockStateProperties.f_61374_);
            // Example: with the front facing north, east, south and west get the storage; north,
            // up, down and null fall through to super.
            return isValid ? energy.cast() : super.getCapability(cap, side);
        }
        if (cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
            // The fuel slot is returned for every side, including null (used by the container).
            return handler.cast();
        }
        return super.getCapability(cap, side);
    }

    public void tickServer(BlockState state) {

        // A new burn starts only when the last one is over, fuel is present and there is room.
        if (burnTime <= 0 && energyStorage.getEnergyStored() < energyStorage.getMaxEnergyStored()) {
            // An empty slot has a burn time of 0, so no burn starts.
            int itemBurnTime = ForgeHooks.getBurnTime(itemHandler.getStackInSlot(0), RecipeType.f_44108_);
            if (itemBurnTime > 0) {
                // Takes exactly one item, and only after the room check above, so fuel is not
                // spent while the store is full.
                itemHandler.extractItem(0, 1, false);
                burnTime = itemBurnTime;
                burnTotal = itemBurnTime;
                // Marks the block entity changed so that the new burn counters are saved.
                m_6596_();
            }
        }

        // Checked after the start step, so a burn that began this tick already produces energy on
        // this same tick.
        boolean burning = burnTime > 0;
        if (burning) {
            // Example: an item with a burn time of 200 burns for 200 ticks and offers 200 × 20 =
            // 4000 FE, minus whatever the capacity cuts off.
            burnTime--;
            // addEnergy clamps at the capacity, so nothing is added once full.
            energyStorage.addEnergy(ENERGY_PER_TICK);
            m_6596_();
        }

        BlockState blockState = null;
        if (f_58857_ != null) {
            blockState = f_58857_.m_8055_(f_58858_);
        }
        // The block state is rewritten only when f_61448_ differs from the burning state.
        if (blockState != null && blockState.m_61143_(BlockStateProperties.f_61448_) != burning) {
            // Flag 3 makes the level notify neighbours and send the change to clients.
            f_58857_.m_7731_(f_58858_, blockState.m_61124_(BlockStateProperties.f_61448_, burning), 3);
        }

        sendOutPower();

        // Example: burnTotal 1600 and burnTime 400 give 400 × 100 / 1600 = 25; integer division
        // rounds the result down.
        fuel.m_8050_(0, burnTotal > 0 ? burnTime * 100 / burnTotal : 0);
        currentEnergy.m_8050_(0, energyStorage.getEnergyStored());
        maxEnergy.m_8050_(0, energyStorage.getMaxEnergyStored());

    }

    private void sendOutPower(){
        // An AtomicInteger is used because the lambda below must change the remaining amount and
        // can only capture an effectively final variable.
        AtomicInteger capacity = new AtomicInteger(energyStorage.getEnergyStored());

        if (capacity.get() > 0){

            // Moves the head direction to the tail before the loop runs, which rotates the order
            // in which neighbours are offered energy.
            directionQueue.offer(directionQueue.remove());

            for (Direction direction : directionQueue){
                BlockEntity te = null;
                // Mirrors the side rule in getCapability: every horizontal side but the front.
                if (f_58857_ != null && direction != m_58900_().m_61143_(BlockStateProperties.f_61374_)){
                    te = f_58857_.m_7702_(f_58858_.m_142300_(direction));
                }

                if(te != null) {

                    // Asks for the neighbour's capability on its own face toward this block; a
                    // neighbour with no energy capability yields true, so the loop moves on.
                    boolean doContinue = te.getCapability(CapabilityEnergy.ENERGY, direction.m_122424_()).map(receiver -> {
                        if (receiver.canReceive()) {
                            // At most 100 per neighbour per call.
                            int received = receiver.receiveEnergy(Math.min(capacity.get(), 100), false);
                            capacity.addAndGet(-received);
                            energyStorage.consumeEnergy(received);
                            m_6596_();
                            // Returns false once nothing is left, which ends the whole push
                            // through the return below.
                            return capacity.get() > 0;
                        } else {
                            // A neighbour that cannot receive is skipped without stopping the
                            // loop.
                            return true;
                        }
                    }).orElse(true);

                    if (!doContinue) {
                        return;
                    }

                }
            }
        }

    }

}
