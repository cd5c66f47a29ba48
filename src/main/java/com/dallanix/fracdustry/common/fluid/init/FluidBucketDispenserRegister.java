/*
 * Hooks the petroleum bucket into dispensers once common setup fires, putting a placement attempt
 * in front of the default item-ejecting behaviour, which is kept as a separate instance for the
 * fallback.
 */
package com.dallanix.fracdustry.common.fluid.init;

import com.dallanix.fracdustry.common.item.init.FDItems;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.core.BlockSource;
import net.minecraft.core.dispenser.DefaultDispenseItemBehavior;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class FluidBucketDispenserRegister {
	@SubscribeEvent
	public static void onDispenserRegister(FMLCommonSetupEvent event) {
		//Register a dispenser behaviour that empties the bucket into the block in front, otherwise dispenses the bucket as an item
		DispenserBlock.m_52672_(FDItems.bucketPetroleum.get(), new DefaultDispenseItemBehavior() {
			
			private final DefaultDispenseItemBehavior dispenseItemBehavior = new DefaultDispenseItemBehavior();
			
			@Nonnull
			@Override
			public ItemStack m_7498_(@Nonnull BlockSource source, @Nonnull ItemStack stack) {
				// The cast depends on the registered item, FDItems.bucketPetroleum, being a
				// BucketItem.
				BucketItem bucketitem = (BucketItem) stack.m_41720_();
				BlockPos blockpos = source.m_7961_().m_141952_(source.m_6414_().m_61143_(DispenserBlock.f_52659_).m_122436_());
				Level world = source.m_7727_();
				// Placement runs with null for the first and last arguments; the follow-up call on
				// the next line also gets null there and only runs when placement succeeded.
				if (bucketitem.m_142073_(null, world, blockpos, null)) {
					bucketitem.m_142131_(null, world, stack, blockpos);
					// On success, a fresh one-item stack of Items.f_42446_ replaces the dispensed
					// stack.
					return new ItemStack(Items.f_42446_);
				} else {
					// When placement fails, the unchanged stack is handed to the default
					// behaviour.
					return this.dispenseItemBehavior.m_6115_(source, stack);
				}
			}
		}
		);
	}
}
