// Stand-in for GeckoLib's AnimationController: runs the animatable's predicate and keeps the animation it sets.
package software.bernie.geckolib3.core.controller;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

public class AnimationController<T extends IAnimatable> {
    protected final T animatable;
    protected final String name;
    public double transitionLengthTicks;
    protected final IAnimationPredicate<T> animationPredicate;
    protected AnimationBuilder currentAnimationBuilder;

    public AnimationController(T animatable, String name, float transitionLengthTicks, IAnimationPredicate<T> animationPredicate) {
        this.animatable = animatable;
        this.name = name;
        // Only stored: nothing in this stub blends between animations, while GeckoLib eases from
        // the old pose to the new over this many ticks.
        this.transitionLengthTicks = transitionLengthTicks;
        this.animationPredicate = animationPredicate;
    }

    public void setAnimation(AnimationBuilder builder) {
        this.currentAnimationBuilder = builder;
    }

    public AnimationBuilder getCurrentAnimation() { return currentAnimationBuilder; }

    public String getName() { return name; }

    // One render frame: a STOP leaves nothing playing.
    public PlayState process() {
        PlayState state = animationPredicate.test(new AnimationEvent<>(animatable, this));
        if (state == PlayState.STOP) {
            currentAnimationBuilder = null;
        }
        return state;
    }

    @FunctionalInterface
    public interface IAnimationPredicate<P extends IAnimatable> {
        PlayState test(AnimationEvent<P> event);
    }
}
