// Stand-in for GeckoLib's RawAnimation: one queued animation name and whether it loops.
package software.bernie.geckolib3.core.builder;

public record RawAnimation(String animationName, boolean loop) {
}
