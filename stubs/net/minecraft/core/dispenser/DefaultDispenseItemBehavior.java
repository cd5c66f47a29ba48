// Stand-in for Minecraft's DefaultDispenseItemBehavior: drops one item in front of the dispenser.
package net.minecraft.core.dispenser;

import net.minecraft.core.BlockSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.DispenserBlock;

public class DefaultDispenseItemBehavior implements DispenseItemBehavior {
    @Override
    public final ItemStack m_6115_(BlockSource source, ItemStack stack) {
        return m_7498_(source, stack);
    }

    protected ItemStack m_7498_(BlockSource source, ItemStack stack) {
        ItemStack one = stack.m_41620_(1);
        // Drops one item into the block in front, with no sound, particles or random velocity,
        // which the game adds.
        source.m_7727_().dropItem(source.m_7961_().m_142300_(source.m_6414_().m_61143_(DispenserBlock.f_52659_)), one);
        return stack;
    }
}
