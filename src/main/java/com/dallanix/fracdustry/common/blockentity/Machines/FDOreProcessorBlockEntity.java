/*
 * Runs a timed ore-processing cycle for one block, using a two-slot item handler (slot 0 input,
 * slot 1 output) and an energy store. Each server tick, tickServer matches an ore processor recipe
 * against a snapshot of the slots and counts `timer` down from OreProcessorRecipe.getProcess()
 * while draining energy. When a countdown that was armed with canCraft finishes, it calls craft.
 * It writes progress and energy into four SimpleArray objects that it hands to every
 * FDOreProcessorContainer it opens, and it mirrors its working state into the block state property
 * f_61448_. Inventory, energy, timer and canCraft go to and from NBT under matching keys.
 */
package com.dallanix.fracdustry.common.blockentity.Machines;

import com.mojang.datafixers.DSL;
import com.dallanix.fracdustry.common.block.impl.machines.FDOreProcessorBlock;
import com.dallanix.fracdustry.common.container.Machines.FDOreProcessorContainer;
import com.dallanix.fracdustry.common.container.datasync.SimpleArray;
import com.dallanix.fracdustry.common.data.recipes.OreProcessorRecipe;
import com.dallanix.fracdustry.common.data.recipes.init.FDRecipeTypes;
import com.dallanix.fracdustry.common.sound.FDSounds;
import com.dallanix.fracdustry.common.util.energystorage.FDEnergyStorage;

import java.util.Optional;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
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

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class FDOreProcessorBlockEntity extends BlockEntity implements MenuProvider {
    public static final String NAME = "fracdustry:ore_processor";
    /**
     * Filled from the registry entry named NAME, which onRegisterBlockEntityType registers; the
     * constructor passes it to super, so it must be set before any instance is built.
     */
    @ObjectHolder(NAME)
    public static BlockEntityType<FDOreProcessorBlockEntity> BLOCK_ENTITY_TYPE;
    private final ItemStackHandler itemHandler = createHandler();

    private final FDEnergyStorage energyStorage = createEnergy();
    private final LazyOptional<IItemHandler> handler = LazyOptional.of(() -> itemHandler);
    private final LazyOptional<IEnergyStorage> energy = LazyOptional.of(() -> energyStorage);

    /**
     * Set when a countdown is armed and cleared after a craft or whenever no recipe can proceed;
     * only a countdown armed with it set ends in a craft.
     */
    private boolean canCraft;
    /**
     * Ticks left in the current countdown; 0 means idle or finished.
     */
    private int timer;


    /**
     * These same instances go to every container built in m_7208_, so the menu shows the values
     * tickServer records each tick.
     */
    private SimpleArray processNow = new SimpleArray();
    private SimpleArray processTotal = new SimpleArray();
    private SimpleArray currentEnergy = new SimpleArray();
    private SimpleArray maxEnergy = new SimpleArray();


    @SubscribeEvent
    public static void onRegisterBlockEntityType(@Nonnull final RegistryEvent.Register<BlockEntityType<?>> event) {
        // Builds the type from the constructor reference with FDOreProcessorBlock.BLOCK as its
        // only valid block.
        event.getRegistry().register(BlockEntityType.Builder.m_155273_(FDOreProcessorBlockEntity::new, new Block[]{FDOreProcessorBlock.BLOCK})
                .m_58966_(DSL.remainderType()).setRegistryName(NAME));
    }

    @Nonnull
    @Override
    public Component m_5446_() {
        return new TextComponent("");
    }

    @Override
    public AbstractContainerMenu m_7208_(int windowId, @Nonnull Inventory playerInventory, @Nonnull Player playerEntity) {
        // Without a level, no menu is built and null is returned.
        if (f_58857_ != null) {
            return new FDOreProcessorContainer(windowId, f_58857_, f_58858_, playerInventory, playerEntity,
                    processNow,processTotal,currentEnergy,maxEnergy);
        }
        return null;
    }

    @Override
    public void m_7651_() {
        super.m_7651_();
        // Invalidating both LazyOptionals on removal makes holders of the item and energy
        // capabilities drop them.
        handler.invalidate();
        energy.invalidate();
    }

    /**
     * Checks, in order: a null Optional, an empty input slot, no matching recipe, and an empty
     * recipe result all give false. An empty output slot gives true. Otherwise the output must
     * pass m_41656_ against the result, and the combined count must fit.
     */
    public boolean canProcess(@Nullable Optional<OreProcessorRecipe> recipeIn) {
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
    public void tickServer(BlockState state) {
        // Recipe matching works on a fresh SimpleContainer copy of both slots, rebuilt every tick.
        SimpleContainer inv = new SimpleContainer(itemHandler.getSlots());
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            inv.m_6836_(i, itemHandler.getStackInSlot(i));
        }
        // With no level the recipe is empty, so canProcess fails and the reset below runs.
        Optional<OreProcessorRecipe> recipe = f_58857_ != null ? f_58857_.m_7465_().m_44015_(FDRecipeTypes.recipeOreProcessor, inv, f_58857_) : Optional.empty();
        int processLength = OreProcessorRecipe.getProcess();
        // Losing the recipe, for example because the input is removed or the output is full,
        // throws away the progress made so far.
        if (!canProcess(recipe)) {
            this.canCraft = false;
            this.timer = 0;
            this.m_6596_();
        }
        // At zero, a finished countdown crafts once. A new countdown can be armed in the same tick
        // whenever the recipe can proceed and processLength > 0.
        if (this.timer <= 0) {
            if (this.canCraft && canProcess(recipe)) {
                this.craft();
                this.canCraft = false;
                this.m_6596_();
            }
            if (processLength > 0 && canProcess(recipe)) {
                this.timer = processLength;
                this.canCraft = true;
                this.m_6596_();
            }
        }
        // The countdown advances only while strictly more than 5 energy is stored, so it stalls at
        // exactly 5. With processLength = 200, one craft costs 200 × 5 = 1000 energy.
        if (this.timer > 0 && this.energyStorage.getEnergyStored() > 5) {
            // The recorded value counts down from processLength to 1, so the screen shows the ticks
            // remaining.
            this.processNow.m_8050_(0, this.timer);
            this.timer--;
            this.energyStorage.consumeEnergy(5);
            this.m_6596_();
            if (f_58857_ != null) {
                // The loop sound plays at most once every 20 ticks of m_46467_ and only while a
                // recipe can still proceed.
                if (f_58857_.m_46467_() % 20 == 0 && canProcess(recipe)) {
                    this.f_58857_.m_5594_(null, this.f_58858_, FDSounds.ore_processor_loop.get(), SoundSource.BLOCKS, 0.2f, 1f);
                }
            }
        }
        this.m_6596_();

        // The total is read from getProcess again, so the screen's total matches the length used
        // to arm new countdowns.
        processTotal.m_8050_(0,OreProcessorRecipe.getProcess());
        currentEnergy.m_8050_(0,energyStorage.getEnergyStored());
        maxEnergy.m_8050_(0,energyStorage.getMaxEnergyStored());

        BlockState blockState = null;
        if (f_58857_ != null) {
            blockState = f_58857_.m_8055_(f_58858_);
        }
        // Uses the same energy threshold as the countdown, so the block shows as active only on
        // ticks where the timer can advance.
        boolean isPowered = this.timer > 0 && this.energyStorage.getEnergyStored() > 5 && this.canCraft;

        if (blockState != null) {
            // The state is written only when it differs, which avoids a block update on every
            // tick.
            if (blockState.m_61143_(BlockStateProperties.f_61448_) != isPowered) {
                f_58857_.m_7731_(f_58858_, blockState.m_61124_(BlockStateProperties.f_61448_, isPowered), 3);
            }
        }
    }

    public FDOreProcessorBlockEntity(BlockPos pos, BlockState state) {
        super(BLOCK_ENTITY_TYPE, pos, state);
    }

    @Nonnull
    @Override
    public CompoundTag save(@Nonnull CompoundTag tag) {
        // These keys must match the ones read back in m_142466_.
        tag.m_128365_("inv", itemHandler.serializeNBT());
        // The energy store's serialized form sits under "energy" next to the item handler's form
        // under "inv".
        tag.m_128365_("energy", energyStorage.serializeNBT());
        tag.m_128405_("timer", timer);
        tag.m_128379_("canCraft", canCraft);
        return super.save(tag);
    }

    @Override
    public void m_142466_(@Nonnull CompoundTag tag) {
        // Missing keys are not checked here; the timer and flag fall back to whatever the tag
        // getters return for absent entries.
        itemHandler.deserializeNBT(tag.m_128469_("inv"));
        energyStorage.deserializeNBT(tag.m_128423_("energy"));
        timer = tag.m_128451_("timer");
        canCraft = tag.m_128471_("canCraft");
        super.m_142466_(tag);
    }

    private ItemStackHandler createHandler() {
        // Two slots, and every stack is accepted in both, so the output slot can also take items
        // through the capability.
        return new ItemStackHandler(2) {
            @Override
            protected void onContentsChanged(int slot) {
                // Every slot change calls m_6596_, the same call tickServer makes after each state
                // change.
                m_6596_();
            }

            @Override
            public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
                return true;
            }
        };
    }

    private FDEnergyStorage createEnergy() {
        return new FDEnergyStorage(50000, 500) {
            @Override
            protected void onEnergyChanged() {
                // Energy changes call m_6596_ just as slot changes do.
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
            // Any other side, including a null side, falls through to the superclass.
            return isValid ? energy.cast() : super.getCapability(cap, side);
        }
        return super.getCapability(cap, side);
    }
    /**
     * Looks the recipe up again against the current slots instead of reusing the lookup from
     * tickServer, and does nothing if none matches; tickServer calls it only after canProcess
     * passes.
     */
    public void craft(){
        SimpleContainer inv = new SimpleContainer(itemHandler.getSlots());
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            inv.m_6836_(i, itemHandler.getStackInSlot(i));
        }
        Optional<OreProcessorRecipe> recipe = f_58857_ != null ? f_58857_.m_7465_().m_44015_(FDRecipeTypes.recipeOreProcessor, inv, f_58857_) : Optional.empty();

        if (recipe.isPresent()) {
            this.craftTheItem(recipe.get().m_8043_());
            this.m_6596_();
        }
    }
    /**
     * Removes one item from slot 0, then inserts the recipe result into slot 1.
     */
    private void craftTheItem(ItemStack output) {
        itemHandler.extractItem(0, 1, false);
        itemHandler.insertItem(1, output, false);
    }
}
