// Stand-in for Minecraft's BlockPlaceContext: where a block goes and which way the placing player faces.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockPlaceContext extends UseOnContext {
    public BlockPlaceContext(UseOnContext context) {
        super(context.m_43725_(), context.m_43723_(), context.m_43722_(), context.hit());
    }

    @Override
    public BlockPos m_8083_() {
        BlockPos clicked = hit().m_82425_();
        return m_43725_().m_8055_(clicked).m_60795_() ? clicked : clicked.m_142300_(hit().m_82434_());
    }

    public Direction m_8125_() { return m_43723_() == null ? Direction.NORTH : m_43723_().m_6350_(); }
}
