// Stand-in for GeckoLib's GeoBlockRenderer: runs the animation controllers and records the model, texture, animations and render type it would draw.
package software.bernie.geckolib3.renderers.geo;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntity;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.model.AnimatedGeoModel;

public abstract class GeoBlockRenderer<T extends BlockEntity & IAnimatable> implements BlockEntityRenderer<T> {
    protected final AnimatedGeoModel<T> modelProvider;

    public GeoBlockRenderer(BlockEntityRendererProvider.Context rendererDispatcherIn, AnimatedGeoModel<T> modelProvider) {
        this.modelProvider = modelProvider;
    }

    /**
     * Nothing is drawn: unlike GeckoLib, which builds and renders the geo model, this runs the
     * controllers and adds a line naming model, texture, animation file, render type and
     * animations to RenderSystem.RECORD.
     */
    @Override
    public void m_6922_(T tile, float partialTicks, PoseStack stack, MultiBufferSource bufferIn, int packedLightIn, int packedOverlayIn) {
        AnimationData data = tile.getFactory().getOrCreateAnimationData(tile.m_58899_().hashCode());
        List<String> animations = new ArrayList<>();
        for (AnimationController<?> controller : data.getAnimationControllers().values()) {
            // Runs once per render call with no tick passed, where GeckoLib advances animations by
            // tick.
            controller.process();
            animations.add(controller.getName() + "=" + controller.getCurrentAnimation());
        }
        ResourceLocation texture = getTextureLocation(tile);
        RenderType renderType = getRenderType(tile, partialTicks, stack, bufferIn, null, packedLightIn, texture);
        RenderSystem.RECORD.add("geo " + tile.getClass().getSimpleName() + " at " + tile.m_58899_()
                + ": model " + modelProvider.getModelLocation(tile) + ", texture " + texture
                + ", animation file " + modelProvider.getAnimationFileLocation(tile) + ", " + renderType
                + ", animations " + animations);
    }

    public RenderType getRenderType(T animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        return RenderType.m_110452_(textureLocation);
    }

    public ResourceLocation getTextureLocation(T instance) {
        return modelProvider.getTextureLocation(instance);
    }
}
