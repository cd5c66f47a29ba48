// Stand-in for Minecraft's DiggerItem: a tiered tool that mines at its tier's speed.
package net.minecraft.world.item;

import net.minecraft.world.level.block.state.BlockState;

public class DiggerItem extends TieredItem {
    protected final float f_40980_;

    public DiggerItem(float attackDamage, float attackSpeed, Tier tier, Properties properties) {
        super(tier, properties);
        this.f_40980_ = tier.m_6624_();
    }

    public float m_8102_(ItemStack stack, BlockState state) { return f_40980_; }
}
