/*
 * Renders the kinetic generator block entity through GeckoLib, with KineticGeneratorModel
 * supplying its files. The constructor passes a new model to GeoBlockRenderer, and getRenderType
 * picks the render type for each draw.
 */
package com.dallanix.fracdustry.client.render.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.dallanix.fracdustry.client.model.KineticGeneratorModel;
import com.dallanix.fracdustry.common.blockentity.Generators.FDKineticGeneratorBlockEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

public class KineticGeneratorRenderer extends GeoBlockRenderer<FDKineticGeneratorBlockEntity> {


    public KineticGeneratorRenderer(BlockEntityRendererProvider.Context rendererDispatcherIn) {
        super(rendererDispatcherIn, new KineticGeneratorModel());
    }

    @Override
    public RenderType getRenderType(FDKineticGeneratorBlockEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Builds the render type with RenderType.m_110452_ from the model's own texture path; the
        // textureLocation parameter and the buffers are ignored.
        return RenderType.m_110452_(this.getTextureLocation(animatable));
    }
}
