/*
 * A consumable whose use first runs the inherited m_7203_ handling and then reuses its result
 * stack. On the client it plays the activation animation for that stack. Whether or not the client
 * check passes, it then starts a 60-tick cooldown on that stack's item.
 */
package com.dallanix.fracdustry.common.item.impl;

import com.dallanix.fracdustry.common.item.FDConsumableItem;

import javax.annotation.Nonnull;

import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class MagnifierItem extends FDConsumableItem {
    public MagnifierItem(Properties properties) {
        super(properties);
    }

    @Override
    @Nonnull
    public InteractionResultHolder<ItemStack> m_7203_(@Nonnull Level world, @Nonnull Player player, @Nonnull InteractionHand hand) {
        // The result of the superclass call is reused for the animation and the cooldown, and it
        // is returned unchanged.
        InteractionResultHolder<ItemStack> result = super.m_7203_(world, player, hand);
        if(world.m_5776_()) {
            // play the item activation animation on the client
            Minecraft.m_91087_().f_91063_.m_109113_(result.m_19095_());
        }

        // This runs outside the client check, so the cooldown is started on every call.
        player.m_36335_().m_41524_(result.m_19095_().m_41720_(), 60);  // 60-tick cooldown before the next use
        return result;
    }

    /**
     * Returns 60, the same figure as the cooldown, but the two are separate literals, so changing
     * one does not change the other.
     */
    public int m_8105_(@Nonnull ItemStack stack) {
        return 60;
    }
}
