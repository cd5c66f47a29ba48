/*
 * Tells GeckoLib where the kinetic generator's animation, geometry and texture files are, all in
 * the fracdustry namespace. No method reads its argument, and each builds a new ResourceLocation,
 * so every generator instance resolves to the same three files.
 */
package com.dallanix.fracdustry.client.model;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class KineticGeneratorModel extends AnimatedGeoModel {

    @Override
    public ResourceLocation getAnimationFileLocation(Object animatable) {
        return new ResourceLocation("fracdustry","animations/block/kinetic_generator/kinetic_generator.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(Object animatable) {
        return new ResourceLocation("fracdustry","geo/block/kinetic_generator/kinetic_generator.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(Object object) {
        return new ResourceLocation("fracdustry","textures/block/generators/kinetic_generator/kinetic_generator.png");
    }

}
