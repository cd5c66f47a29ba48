/*
 * Smelts items with the host's smelting recipes, paid for in energy. tickServer looks up the
 * recipe for the current input and arms a countdown of the scaled cooking time. It spends 5 energy
 * on each tick it counts down and calls craft once the countdown ends with canCraft still set.
 * Each tick it writes progress, countdown length and energy into four SimpleArray objects, which
 * m_7208_ hands to FDElectricFurnaceContainer so an open menu stays current. getCapability limits
 * items and energy to particular faces. save and m_142466_ keep the inventory, energy, timer and
 * canCraft.
 */
package com.dallanix.fracdustry.common.blockentity.Machines;

import com.mojang.datafixers.DSL;
import com.dallanix.fracdustry.common.block.impl.machines.FDElectricFurnaceBlock;
import com.dallanix.fracdustry.common.config.FDCommonConfig;
import com.dallanix.fracdustry.common.container.Machines.FDElectricFurnaceContainer;
import com.dallanix.fracdustry.common.container.datasync.SimpleArray;
import com.dallanix.fracdustry.common.util.energystorage.FDEnergyStorage;

import java.util.Optional;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.block.Block;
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

/**
 * Block entity for the electric furnace, on the ore processor's pattern with the host's smelting
 * recipes. Slot 0 is the input and slot 1 the output. Energy comes from an FDEnergyStorage built
 * with 50000 and 500.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class FDElectricFurnaceBlockEntity extends BlockEntity implements MenuProvider {
    /**
     * Used both for the type registration and the ObjectHolder lookup, so both always name the
     * same entry.
     */
    public static final String NAME = "fracdustry:electric_furnace";
    @ObjectHolder(NAME)
    public static BlockEntityType<FDElectricFurnaceBlockEntity> BLOCK_ENTITY_TYPE;

    /**
     * Declared before handler so the lazy supplier wraps the created handler.
     */
    private final ItemStackHandler itemHandler = createHandler();

    private final FDEnergyStorage energyStorage = createEnergy();
    /**
     * Both lazy wrappers are handed out by getCapability and invalidated in m_7651_.
     */
    private final LazyOptional<IItemHandler> handler = LazyOptional.of(() -> itemHandler);
    private final LazyOptional<IEnergyStorage> energy = LazyOptional.of(() -> energyStorage);

    /**
     * A countdown armed with canCraft set yields one craft when timer reaches zero.
     */
    private boolean canCraft;
    /**
     * Ticks left in the current countdown; 0 or less means no countdown is running.
     */
    private int timer;

    /**
     * Each holds one value at index 0: processNow the timer before its decrement, processTotal the
     * countdown length, currentEnergy and maxEnergy the stored and maximum energy.
     */
    private SimpleArray processNow = new SimpleArray();
    private SimpleArray processTotal = new SimpleArray();
    private SimpleArray currentEnergy = new SimpleArray();
    private SimpleArray maxEnergy = new SimpleArray();


    @SubscribeEvent
    public static void onRegisterBlockEntityType(@Nonnull final RegistryEvent.Register<BlockEntityType<?>> event) {
        // Registers the type for FDElectricFurnaceBlock.BLOCK under NAME, passing
        // DSL.remainderType() to m_58966_.
        event.getRegistry().register(BlockEntityType.Builder.m_155273_(FDElectricFurnaceBlockEntity::new, new Block[]{FDElectricFurnaceBlock.BLOCK})
                .m_58966_(DSL.remainderType()).setRegistryName(NAME));
    }

    @Nonnull
    @Override
    public Component m_5446_() {
        // The menu title is an empty text component.
        return new TextComponent("");
    }

    /**
     * Returns null while f_58857_ is null; otherwise the menu gets this block entity's own four
     * arrays, so values set in tickServer reach it.
     */
    @Override
    public AbstractContainerMenu m_7208_(int windowId, @Nonnull Inventory playerInventory, @Nonnull Player playerEntity) {
        if (f_58857_ != null) {
            return new FDElectricFurnaceContainer(windowId, f_58857_, f_58858_, playerInventory, playerEntity,
                    processNow, processTotal, currentEnergy, maxEnergy);
        }
        return null;
    }

    /**
     * After the superclass runs, both wrappers are invalidated so capabilities handed out earlier
     * stop resolving.
     */
    @Override
    public void m_7651_() {
        super.m_7651_();
        handler.invalidate();
        energy.invalidate();
    }

    /**
     * False for a null or empty optional, an empty input slot or an empty result. Otherwise the
     * output slot must be empty, or hold the same item with room for the result.
     */
    public boolean canProcess(@Nullable Optional<SmeltingRecipe> recipeIn) {
        if (recipeIn == null) {
            return false;
        } else if (itemHandler.getStackInSlot(0).m_41619_()) {
            return false;
        } else if (!recipeIn.isPresent()) {
            return false;
        } else {
            ItemStack result = recipeIn.get().m_8043_();
            if (result.m_41619_()) {
                return false;
            } else {
                ItemStack output = itemHandler.getStackInSlot(1);
                if (output.m_41619_()) {
                    return true;
                } else if (!output.m_41656_(result)) {
                    return false;
                } else if (output.m_41613_() + result.m_41613_() <= 64 && output.m_41613_() + result.m_41613_() <= output.m_41741_()) {
                    return true;
                } else {
                    return output.m_41613_() + result.m_41613_() <= result.m_41741_();
                }
            }
        }
    }

    /**
     * With processLength 100 and enough energy: the first call arms timer 100 and canCraft, then
     * each call lowers timer by one for 5 energy. Once timer is 0, the next call crafts and, if
     * the input still qualifies, re-arms in that same call, so no tick is lost between items.
     */
    public void tickServer(BlockState state) {
        Optional<SmeltingRecipe> recipe = findRecipe();
        // The recipe's cooking time scaled by the configured coefficient, at least 1 tick.
        int processLength = recipe.map(r -> Math.max((int) Math.round(r.m_43753_() * FDCommonConfig.ELECTRIC_FURNACE_PROCESS_TIME_COEFFICIENT.get()), 1)).orElse(0);
        // If the recipe can no longer proceed, all progress is discarded.
        if (!canProcess(recipe)) {
            this.canCraft = false;
            this.timer = 0;
            this.m_6596_();
        }
        // A pending craft runs before re-arming, so the new countdown is judged on the slots after
        // that craft.
        if (this.timer <= 0) {
            if (this.canCraft && canProcess(recipe)) {
                this.craft();
                this.canCraft = false;
                this.m_6596_();
            }
            // When no recipe matches, processLength is 0, so nothing is armed and canCraft stays
            // false.
            if (processLength > 0 && canProcess(recipe)) {
                this.timer = processLength;
                this.canCraft = true;
                this.m_6596_();
            }
        }
        // The countdown advances only while strictly more than 5 energy is stored.
        if (this.timer > 0 && this.energyStorage.getEnergyStored() > 5) {
            // Set before the decrement, so the menu sees values from processLength down to 1.
            this.processNow.m_8050_(0, this.timer);
            this.timer--;
            this.energyStorage.consumeEnergy(5);
            this.m_6596_();
        }
        this.m_6596_();

        // Refreshed on every call, idle or not, so the menu always shows the current length and
        // energy.
        processTotal.m_8050_(0, processLength);
        currentEnergy.m_8050_(0, energyStorage.getEnergyStored());
        maxEnergy.m_8050_(0, energyStorage.getMaxEnergyStored());

        BlockState blockState = null;
        if (f_58857_ != null) {
            blockState = f_58857_.m_8055_(f_58858_);
        }
        // On the call where timer drops to 0, isPowered is already false, even though the craft
        // only happens on the next call.
        boolean isPowered = this.timer > 0 && this.energyStorage.getEnergyStored() > 5 && this.canCraft;

        if (blockState != null) {
            // The block state is rewritten only when the property differs.
            if (blockState.m_61143_(BlockStateProperties.f_61448_) != isPowered) {
                f_58857_.m_7731_(f_58858_, blockState.m_61124_(BlockStateProperties.f_61448_, isPowered), 3);
            }
        }
    }

    public FDElectricFurnaceBlockEntity(BlockPos pos, BlockState state) {
        super(BLOCK_ENTITY_TYPE, pos, state);
    }

    @Nonnull
    @Override
    public CompoundTag save(@Nonnull CompoundTag tag) {
        // timer and canCraft are saved with the inventory and energy, so a running countdown
        // resumes after reload instead of restarting.
        tag.m_128365_("inv", itemHandler.serializeNBT());
        tag.m_128365_("energy", energyStorage.serializeNBT());
        tag.m_128405_("timer", timer);
        tag.m_128379_("canCraft", canCraft);
        return super.save(tag);
    }

    @Override
    public void m_142466_(@Nonnull CompoundTag tag) {
        // Reads back the same four keys that save writes.
        itemHandler.deserializeNBT(tag.m_128469_("inv"));
        energyStorage.deserializeNBT(tag.m_128423_("energy"));
        timer = tag.m_128451_("timer");
        canCraft = tag.m_128471_("canCraft");
        super.m_142466_(tag);
    }

    private ItemStackHandler createHandler() {
        // isItemValid accepts any stack in both slots, including the output slot.
        return new ItemStackHandler(2) {
            @Override
            protected void onContentsChanged(int slot) {
                m_6596_();
            }

            @Override
            public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
                return true;
            }
        };
    }

    private FDEnergyStorage createEnergy() {
        // Change hook calls m_6596_, matching the item handler's onContentsChanged.
        return new FDEnergyStorage(50000, 500) {
            @Override
            protected void onEnergyChanged() {
                m_6596_();
            }
        };
    }

    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        if (cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
            // Items are only exposed through the top face
            boolean isValid = side == Direction.UP;
            return isValid ? handler.cast() : super.getCapability(cap, side);
        }
        if (cap == CapabilityEnergy.ENERGY) {
            // Energy is only accepted through the back face
            boolean isValid = side != null && side.m_122434_().m_122479_() && side.m_122424_() == m_58900_().m_61143_(BlockStateProperties.f_61374_);
            return isValid ? energy.cast() : super.getCapability(cap, side);
        }
        return super.getCapability(cap, side);
    }

    /**
     * The slots are copied into a SimpleContainer so the smelting lookup sees the current items.
     */
    private Optional<SmeltingRecipe> findRecipe() {
        SimpleContainer inv = new SimpleContainer(itemHandler.getSlots());
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            inv.m_6836_(i, itemHandler.getStackInSlot(i));
        }
        // Empty while f_58857_ is null, which makes processLength 0 and canProcess false.
        return f_58857_ != null ? f_58857_.m_7465_().m_44015_(RecipeType.f_44108_, inv, f_58857_) : Optional.empty();
    }

    /**
     * Looks the recipe up again instead of reusing tickServer's, and does nothing if none matches
     * now.
     */
    public void craft() {
        Optional<SmeltingRecipe> recipe = findRecipe();
        if (recipe.isPresent()) {
            // Each craft consumes one input item. The result is copied so the recipe's stack is
            // never handed to the output slot.
            itemHandler.extractItem(0, 1, false);
            itemHandler.insertItem(1, recipe.get().m_8043_().m_41777_(), false);
            this.m_6596_();
        }
    }
}
