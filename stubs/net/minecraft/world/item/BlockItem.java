// Stand-in for Minecraft's BlockItem: places its block where the player clicks.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    public static final java.util.Map<Block, Item> BY_BLOCK = new java.util.HashMap<>();

    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) { return m_40576_(new BlockPlaceContext(context)); }

    public InteractionResult m_40576_(BlockPlaceContext context) {
        BlockState state = block.m_5573_(context);
        // Only air is free here, where Minecraft also fills replaceable blocks; no sound plays,
        // and creative players lose the item too.
        if (state == null || !context.m_43725_().m_8055_(context.m_8083_()).m_60795_()) return InteractionResult.FAIL;
        context.m_43725_().m_7731_(context.m_8083_(), state, 11);
        context.m_43722_().m_41774_(1);
        return InteractionResult.SUCCESS;
    }

    @Override
    public String m_5524_() { return block.m_7705_(); }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        block.m_5871_(stack, level, tooltip, flag);
    }
}
