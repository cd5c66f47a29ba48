// Stand-in for Minecraft's MenuType: builds the client's copy of a menu.
package net.minecraft.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.network.IContainerFactory;
import net.minecraftforge.registries.ForgeRegistryEntry;

/**
 * Minecraft's constructor takes a vanilla menu supplier, of which Forge's container factory is one
 * kind.
 */
public class MenuType<T extends AbstractContainerMenu> extends ForgeRegistryEntry<MenuType<?>> {
    private final IContainerFactory<T> constructor;

    public MenuType(IContainerFactory<T> constructor) { this.constructor = constructor; }

    public T create(int windowId, Inventory inventory, FriendlyByteBuf data) {
        return constructor.create(windowId, inventory, data);
    }
}
