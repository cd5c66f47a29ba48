// Stand-in for Minecraft's ParticleTypes: the particles the mod adds, by name.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType f_123762_ = new SimpleParticleType("smoke");
    public static final SimpleParticleType f_123778_ = new SimpleParticleType("flame");
}
