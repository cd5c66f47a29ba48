/*
 * Renders the vawt block entity through GeckoLib, with VawtModel supplying its files. The
 * constructor passes a new model to GeoBlockRenderer, and getRenderType picks the render type for
 * each draw.
 */
package com.dallanix.fracdustry.client.render.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.dallanix.fracdustry.client.model.VawtModel;
import com.dallanix.fracdustry.common.blockentity.Generators.FDVawtBlockEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

public class VawtRenderer extends GeoBlockRenderer<FDVawtBlockEntity> {

    public VawtRenderer(BlockEntityRendererProvider.Context rendererDispatcherIn) {
        super(rendererDispatcherIn, new VawtModel());
    }

    @Override
    public RenderType getRenderType(FDVawtBlockEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // The render type comes from RenderType.m_110452_ over the model's texture path; the
        // passed textureLocation and buffers are not used.
        return RenderType.m_110452_(this.getTextureLocation(animatable));
    }

}
