// Stand-in for Minecraft's BlockEntityRenderers: keeps a renderer provider per block entity type; render is the host's render pass.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BlockEntityRenderers {
    private static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> PROVIDERS = new HashMap<>();
    private static final Map<BlockEntityType<?>, BlockEntityRenderer<?>> RENDERERS = new HashMap<>();
    private static final MultiBufferSource BUFFERS = new MultiBufferSource() {};
    // Full sky and block light, no overlay: the stand-in computes no lighting.
    private static final int FULL_BRIGHT = 0xF000F0;
    private static final int NO_OVERLAY = 0xA0000;

    public static <T extends BlockEntity> void m_173590_(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> provider) {
        PROVIDERS.put(type, provider);
    }

    @SuppressWarnings("unchecked")
    public static void render(Collection<? extends BlockEntity> blockEntities, float partialTicks) {
        for (BlockEntity blockEntity : blockEntities) {
            BlockEntityRendererProvider<?> provider = PROVIDERS.get(blockEntity.m_58903_());
            if (provider != null) {
                // The renderer is built on first render with an empty Context and then cached per
                // type, whereas the game builds all renderers on resource reload with a filled
                // context.
                BlockEntityRenderer<BlockEntity> renderer = (BlockEntityRenderer<BlockEntity>) RENDERERS.computeIfAbsent(
                        blockEntity.m_58903_(), type -> provider.m_173570_(new BlockEntityRendererProvider.Context()));
                renderer.m_6922_(blockEntity, partialTicks, new PoseStack(), BUFFERS, FULL_BRIGHT, NO_OVERLAY);
            }
        }
    }
}
