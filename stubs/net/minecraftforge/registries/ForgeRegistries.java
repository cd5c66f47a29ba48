// Stand-in for Forge's ForgeRegistries: the registries the mod fills, in the order they load.
package net.minecraftforge.registries;

import java.util.List;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.material.Fluid;

public class ForgeRegistries {
    public static final ForgeRegistry<Block> BLOCKS = new ForgeRegistry<>("blocks", Block.class);
    public static final ForgeRegistry<Fluid> FLUIDS = new ForgeRegistry<>("fluids", Fluid.class);
    public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>("items", Item.class);
    public static final ForgeRegistry<BlockEntityType<?>> BLOCK_ENTITIES = new ForgeRegistry<>("block_entities", BlockEntityType.class);
    public static final ForgeRegistry<MenuType<?>> CONTAINERS = new ForgeRegistry<>("containers", MenuType.class);
    public static final ForgeRegistry<RecipeSerializer<?>> RECIPE_SERIALIZERS = new ForgeRegistry<>("recipe_serializers", RecipeSerializer.class);
    public static final ForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>("sound_events", SoundEvent.class);

    /**
     * Forge has no such list; it sets the order the registries load here, with blocks before items
     * as in Forge.
     */
    public static final List<ForgeRegistry<?>> ORDER = List.of(BLOCKS, FLUIDS, ITEMS, BLOCK_ENTITIES, CONTAINERS, RECIPE_SERIALIZERS, SOUND_EVENTS);
}
