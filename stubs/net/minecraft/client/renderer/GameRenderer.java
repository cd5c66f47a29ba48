// Stand-in for Minecraft's GameRenderer: the item activation it shows, recorded.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.world.item.ItemStack;

public class GameRenderer {
    public void m_109113_(ItemStack stack) { RenderSystem.RECORD.add("item activation " + stack); }
}
