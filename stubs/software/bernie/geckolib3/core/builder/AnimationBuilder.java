// Stand-in for GeckoLib's AnimationBuilder: the ordered list of animations to play.
package software.bernie.geckolib3.core.builder;

import java.util.ArrayList;
import java.util.List;

public class AnimationBuilder {
    private final List<RawAnimation> animationList = new ArrayList<>();

    public AnimationBuilder addAnimation(String animationName, boolean shouldLoop) {
        animationList.add(new RawAnimation(animationName, shouldLoop));
        return this;
    }

    public List<RawAnimation> getRawAnimationList() { return animationList; }

    @Override
    public String toString() { return animationList.toString(); }
}
