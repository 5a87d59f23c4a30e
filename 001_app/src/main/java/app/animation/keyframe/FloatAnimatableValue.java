/*
 * Float keyframe value whose animation is a FloatAnimation built from the stored list; the raw
 * ArrayList constructor leaves element types unchecked.
 */
package app.animation.keyframe;

import animationcontent.Animation;
import animationcontent.FloatAnimation;

import java.util.ArrayList;

public final class FloatAnimatableValue extends BaseAnimatableValue<Float, Float> {
    public FloatAnimatableValue(ArrayList keyframes) {
        super(keyframes);
    }

    @Override public Animation<Float, Float> createAnimation() {
        return new FloatAnimation(keyframes);
    }
}
