// Stand-in for Minecraft's DispenserBlock: a facing block with a behaviour for each item it dispenses.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.BlockSource;
import net.minecraft.core.dispenser.DefaultDispenseItemBehavior;
import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class DispenserBlock extends Block {
    public static final DirectionProperty f_52659_ = BlockStateProperties.f_61372_;
    private static final Map<Item, DispenseItemBehavior> DISPENSER_REGISTRY = new HashMap<>();
    private static final DispenseItemBehavior DEFAULT = new DefaultDispenseItemBehavior();

    public DispenserBlock(Properties properties) { super(properties); }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_52659_); }

    public static void m_52672_(ItemLike item, DispenseItemBehavior behavior) { DISPENSER_REGISTRY.put(item.m_5456_(), behavior); }

    /** Host: dispenses one stack from the dispenser at the position and gives back what stays in its slot. */
    public static ItemStack dispense(Level level, BlockPos pos, ItemStack stack) {
        return DISPENSER_REGISTRY.getOrDefault(stack.m_41720_(), DEFAULT).m_6115_(new BlockSource(level, pos), stack);
    }
}
