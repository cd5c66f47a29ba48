/*
 * Points GeckoLib at the vawt's animation, geometry and texture files in the fracdustry namespace.
 * No method reads its argument, so every vawt shares one set of assets; only the texture path sits
 * under a generators folder.
 */
package com.dallanix.fracdustry.client.model;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class VawtModel extends AnimatedGeoModel {


    @Override
    public ResourceLocation getAnimationFileLocation(Object animatable) {
        return new ResourceLocation("fracdustry","animations/block/vawt/vawt.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(Object animatable) {
        return new ResourceLocation("fracdustry","geo/block/vawt/vawt.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(Object object) {
        return new ResourceLocation("fracdustry","textures/block/generators/vawt/vawt.png");
    }

}
