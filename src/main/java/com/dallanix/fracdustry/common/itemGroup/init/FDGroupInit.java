/*
 * Declares four creative-mode tabs as shared static constants, each an anonymous CreativeModeTab
 * subclass with its own label key. Each override of m_6976_ builds a new ItemStack from a
 * registered mod item or block. It calls get() on the registry entry only when the method runs,
 * not when this class loads.
 */
package com.dallanix.fracdustry.common.itemGroup.init;

import com.dallanix.fracdustry.common.block.init.FDBlocks;
import com.dallanix.fracdustry.common.item.init.FDItems;

import javax.annotation.Nonnull;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public class FDGroupInit {

    /**
     * The string passed to the constructor is the tab's label key, so keep it distinct among the
     * four tabs.
     */
    public static final CreativeModeTab FD_MATERIAL = new CreativeModeTab("fracdustry_material") {
        @Nonnull
        @Override
        public ItemStack m_6976_() {
            return new ItemStack(FDItems.itemSteelIngot.get());
        }
    };

    public static final CreativeModeTab FD_MACHINERY = new CreativeModeTab("fracdustry_machinery") {
        @Nonnull
        @Override
        public ItemStack m_6976_() {
            return new ItemStack(FDBlocks.blockThermalGenerator.get());
        }
    };

    public static final CreativeModeTab FD_TOOLS = new CreativeModeTab("fracdustry_tools") {
        @Nonnull
        @Override
        public ItemStack m_6976_() {
            return new ItemStack(FDItems.toolBronzePickaxe.get());
        }
    };

    public static final CreativeModeTab FD_RESEARCH = new CreativeModeTab("fracdustry_research") {
        @Nonnull
        @Override
        public ItemStack m_6976_() {
            return new ItemStack(FDBlocks.blockResearchDesk.get());
        }
    };

}
