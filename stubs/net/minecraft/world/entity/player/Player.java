// Stand-in for Minecraft's Player: an inventory, hands, item cooldowns and the open menu.
package net.minecraft.world.entity.player;

import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    private final Inventory inventory = new Inventory(this);
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    public AbstractContainerMenu f_36096_;

    public Player(Level level) { super(level); }

    public Inventory m_150109_() { return inventory; }

    public ItemCooldowns m_36335_() { return cooldowns; }

    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.m_8020_(inventory.f_35977_) : ItemStack.f_41583_;
    }

    /** The horizontal direction the player looks in, from its yaw (0 = south, 90 = west). */
    public Direction m_6350_() {
        int quarter = Math.floorMod(Math.round(m_146908_() / 90f), 4);
        return new Direction[]{Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST}[quarter];
    }
}
