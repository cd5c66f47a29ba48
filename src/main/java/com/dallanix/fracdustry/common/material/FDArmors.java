/*
 * Defines steel and bronze armor materials as enum constants implementing ArmorMaterial, each
 * holding fixed stats passed through the constructor. Per-slot durability is a shared base table
 * entry times the constant's multiplier. Per-slot protection comes straight from the constant's
 * own array, and both are indexed by slot.m_20749_(). The repair ingredient comes from a supplier,
 * so the mod ingot is looked up only when first needed.
 */
package com.dallanix.fracdustry.common.material;

import com.dallanix.fracdustry.common.item.init.FDItems;

import java.util.function.Supplier;

import javax.annotation.Nonnull;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.LazyLoadedValue;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;

public enum FDArmors implements ArmorMaterial {

    /**
     * Arguments follow the constructor order: name, durability multiplier, four per-slot
     * protections, enchantability, sound, toughness, knockback resistance and the
     * repair-ingredient supplier.
     */
    STEEL(
            "steel_armor",
            24,
            new int[]{2, 5, 7, 3},
            9,
            SoundEvents.f_11677_,
            1.0F,
            0.0F,
            () -> Ingredient.m_43929_(
                    FDItems.itemSteelIngot.get()
            )
    ),

    BRONZE(
            "bronze_armor",
            16,
            new int[]{2, 5, 6, 2},
            15,
            SoundEvents.f_11676_,
            0.0F,
            0.0F,
            () -> Ingredient.m_43929_(
                    FDItems.itemBronzeIngot.get()
            )
    );

    /**
     * Base durability per slot index, shared by every constant and scaled by its multiplier in
     * m_7366_.
     */
    private static final int[] HEALTH_PER_SLOT = new int[]{13, 15, 16, 11};
    private final String name;
    private final int durabilityMultiplier;
    private final int[] slotProtections;
    private final int enchantmentValue;
    private final SoundEvent sound;
    private final float toughness;
    private final float knockbackResistance;
    private final LazyLoadedValue<Ingredient> repairIngredient;

    FDArmors(String name, int multiplier, int[] protections, int enchantability, SoundEvent sound, float tough, float knockback, Supplier<Ingredient> item) {
        this.name = name;
        this.durabilityMultiplier = multiplier;
        this.slotProtections = protections;
        this.enchantmentValue = enchantability;
        this.sound = sound;
        this.toughness = tough;
        this.knockbackResistance = knockback;
        // LazyLoadedValue defers the supplier until the first m_13971_ call, so FDItems is not
        // touched while the enum constants are built.
        this.repairIngredient = new LazyLoadedValue<>(item);
    }

    @Override
    public int m_7366_(EquipmentSlot slot) {
        // For example, STEEL at slot index 0 gives 13 * 24 = 312 and BRONZE gives 13 * 16 = 208.
        // The index must be 0 to 3, or the array access throws.
        return HEALTH_PER_SLOT[slot.m_20749_()] * this.durabilityMultiplier;
    }

    @Override
    public int m_7365_(EquipmentSlot slot) {
        return this.slotProtections[slot.m_20749_()];
    }

    @Override
    public int m_6646_() {
        return this.enchantmentValue;
    }

    @Nonnull
    @Override
    public SoundEvent m_7344_() {
        return this.sound;
    }

    @Nonnull
    @Override
    public Ingredient m_6230_() {
        return this.repairIngredient.m_13971_();
    }

    @Nonnull
    @Override
    public String m_6082_() {
        return this.name;
    }

    @Override
    public float m_6651_() {
        return this.toughness;
    }

    @Override
    public float m_6649_() {
        return this.knockbackResistance;
    }
}
