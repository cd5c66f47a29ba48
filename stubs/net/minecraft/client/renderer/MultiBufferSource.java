// Stand-in for Minecraft's MultiBufferSource: the vertex buffers a renderer is given.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
