/*
 * Integer keyframe value that builds an IntegerAnimation from its stored list; the constructor
 * takes a raw ArrayList, so element types go unchecked.
 */
package app.animation.keyframe;

import animationcontent.Animation;
import animationcontent.IntegerAnimation;

import java.util.ArrayList;

public final class IntegerAnimatableValue extends BaseAnimatableValue<Integer, Integer> {
    public IntegerAnimatableValue(ArrayList keyframes) {
        super(keyframes);
    }

    @Override public Animation<Integer, Integer> createAnimation() {
        return new IntegerAnimation(keyframes);
    }
}
