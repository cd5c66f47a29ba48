// Stand-in for Minecraft's UseOnContext: a player using an item on a block face.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class UseOnContext {
    private final Level level;
    private final Player player;
    private final ItemStack stack;
    private final BlockHitResult hit;

    /**
     * The hand is dropped once its stack is taken; Minecraft's context keeps the hand too.
     */
    public UseOnContext(Player player, InteractionHand hand, BlockHitResult hit) {
        this(player.f_19853_, player, player.m_21120_(hand), hit);
    }

    protected UseOnContext(Level level, Player player, ItemStack stack, BlockHitResult hit) {
        this.level = level;
        this.player = player;
        this.stack = stack;
        this.hit = hit;
    }

    public BlockPos m_8083_() { return hit.m_82425_(); }

    public Level m_43725_() { return level; }

    public Player m_43723_() { return player; }

    public ItemStack m_43722_() { return stack; }

    protected BlockHitResult hit() { return hit; }
}
