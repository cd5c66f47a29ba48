/*
 * An item that always returns true from m_5812_ and, when built with hasTooltip set, adds one
 * translated tooltip line from the given key.
 */
package com.dallanix.fracdustry.common.item;

import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class FDFoilItem extends Item {

    /**
     * Both fields are fixed at construction; key is only read when hasTooltip is true.
     */
    Boolean hasTooltip;
    String key;

    public FDFoilItem(Properties properties, Boolean hasTooltip, String tooltipTranslationKey) {
        super(properties);
        this.hasTooltip=hasTooltip;
        this.key=tooltipTranslationKey;
    }

    public boolean m_5812_(@Nonnull ItemStack stack) {
        return true;
    }

    @Override
    public void m_7373_(@Nonnull ItemStack stack, Level world, @Nonnull List<Component> tooltip, @Nonnull TooltipFlag flag) {
        // The custom line is added before the superclass call, so it sits above any lines the
        // superclass adds.
        if(hasTooltip)
            tooltip.add(new TranslatableComponent(key));
        super.m_7373_(stack, world, tooltip, flag);
    }

}
