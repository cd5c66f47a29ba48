/*
 * Defines three tool tiers as enum constants implementing Tier. Each stores harvest level,
 * durability, efficiency, attack damage, enchantability and a repair-ingredient supplier, given in
 * that constructor order. Every getter returns its stored field unchanged. Only the repair
 * ingredient is deferred: it is wrapped in a LazyLoadedValue, so the supplier runs on the first
 * m_13971_ call rather than when the constants are created.
 */
package com.dallanix.fracdustry.common.material;

import com.dallanix.fracdustry.common.item.init.FDItems;

import java.util.function.Supplier;

import javax.annotation.Nonnull;

import net.minecraft.util.LazyLoadedValue;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public enum FDTools implements Tier {

    STEEL(
            3,
            1024,
            8.0F,
            3.0F,
            12,
            () -> Ingredient.m_43927_(
                    new ItemStack(
                            FDItems.itemSteelIngot.get()
                    )
            )
    ),

    BRONZE(
            2,
            346,
            6.0F,
            2.0F,
            16,
            () -> Ingredient.m_43927_(
                    new ItemStack(
                            FDItems.itemBronzeIngot.get()
                    )
            )
    ),

    /**
     * IRON_LIKE shares BRONZE's level, efficiency and damage but has only 64 uses, and it is
     * repaired with the vanilla Items.f_42416_ rather than a mod ingot.
     */
    IRON_LIKE(
            2,
            64,
            6.0F,
            2.0F,
            14,
            () -> Ingredient.m_43929_(
                    Items.f_42416_
            )
    );

    private final int level;
    private final int durability;
    private final float efficiency;
    private final float damage;
    private final int value;
    private final LazyLoadedValue<Ingredient> repairIngredient;

    /**
     * The harvestlevel argument is stored as level and returned by m_6604_, attackDamage by
     * m_6631_, and enchantValue by m_6601_.
     */
    FDTools(int harvestlevel, int durability, float efficiency, float attackDamage, int enchantValue, Supplier<Ingredient> repairItem) {
        this.level = harvestlevel;
        this.durability = durability;
        this.efficiency = efficiency;
        this.damage = attackDamage;
        this.value = enchantValue;
        this.repairIngredient = new LazyLoadedValue<>(repairItem);
    }

    @Override
    public int m_6609_() {
        return this.durability;
    }

    @Override
    public float m_6624_() {
        return this.efficiency;
    }

    @Override
    public float m_6631_() {
        return this.damage;
    }

    @Override
    public int m_6604_() {
        return this.level;
    }

    @Override
    public int m_6601_() {
        return this.value;
    }

    @Nonnull
    @Override
    public Ingredient m_6282_() {
        return this.repairIngredient.m_13971_();
    }
}
