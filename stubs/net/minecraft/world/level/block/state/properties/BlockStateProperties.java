// Stand-in for Minecraft's BlockStateProperties: the shared properties the mod uses.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class BlockStateProperties {
    public static final BooleanProperty f_61366_ = BooleanProperty.m_61465_("up");
    public static final BooleanProperty f_61367_ = BooleanProperty.m_61465_("down");
    public static final BooleanProperty f_61368_ = BooleanProperty.m_61465_("north");
    public static final BooleanProperty f_61369_ = BooleanProperty.m_61465_("east");
    public static final BooleanProperty f_61370_ = BooleanProperty.m_61465_("south");
    public static final BooleanProperty f_61371_ = BooleanProperty.m_61465_("west");
    /**
     * Values follow Direction's declaration order; Minecraft's are north, east, south, west, up,
     * down.
     */
    public static final DirectionProperty f_61372_ = DirectionProperty.m_61549_("facing", Direction.values());
    public static final DirectionProperty f_61374_ = DirectionProperty.m_61549_("facing", Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST);
    public static final BooleanProperty f_61448_ = BooleanProperty.m_61465_("lit");
}
