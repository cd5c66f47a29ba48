// Stand-in for Minecraft's Blocks: the vanilla blocks the host's worlds use.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;

/**
 * Only three vanilla blocks, with fewer settings than Minecraft's.
 */
public class Blocks {
    public static final Block AIR = new Block(BlockBehaviour.Properties.m_60939_(Material.AIR).m_60910_());
    public static final Block STONE = new Block(BlockBehaviour.Properties.m_60939_(Material.STONE).m_60913_(1.5f, 6f));
    public static final Block DISPENSER = new DispenserBlock(BlockBehaviour.Properties.m_60939_(Material.STONE).m_60978_(3.5f));
}
