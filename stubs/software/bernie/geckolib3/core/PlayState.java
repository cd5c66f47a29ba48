// Stand-in for GeckoLib's PlayState: whether a predicate keeps its animation playing.
package software.bernie.geckolib3.core;

public enum PlayState {
    CONTINUE,
    STOP
}
