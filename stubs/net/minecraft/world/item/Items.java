// Stand-in for Minecraft's Items: the few vanilla items the mod and its tries use.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Blocks;

public class Items {
    public static final Item AIR = new BlockItem(Blocks.AIR, new Item.Properties());
    public static final Item f_42446_ = new Item(new Item.Properties().m_41487_(16));
    public static final Item f_42416_ = new Item(new Item.Properties());
    public static final Item COAL = new Item(new Item.Properties());
    public static final Item RAW_IRON = new Item(new Item.Properties());
    public static final Item STONE = new BlockItem(Blocks.STONE, new Item.Properties());
}
