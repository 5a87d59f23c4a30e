/*
 * Integer keyframe value like IntegerAnimatableValue, but its constructor takes a typed list of
 * integer keyframes and it builds an IntegerKeyframeAnimation rather than an IntegerAnimation.
 */
package app.animation.keyframe;

import animation.Keyframe;
import animationcontent.Animation;
import animationcontent.IntegerKeyframeAnimation;

import java.util.List;

public final class IntegerKeyframeAnimatableValue extends BaseAnimatableValue<Integer, Integer> {
    public IntegerKeyframeAnimatableValue(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override public Animation<Integer, Integer> createAnimation() {
        return new IntegerKeyframeAnimation(keyframes);
    }
}
