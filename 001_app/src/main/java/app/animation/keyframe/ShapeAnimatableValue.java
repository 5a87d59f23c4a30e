/*
 * Shape keyframe value whose keyframes and animated output are both ShapeData; createAnimation
 * wraps the stored list in a ShapeAnimation, returned with a raw type.
 */
package app.animation.keyframe;

import animationcontent.Animation;
import animationcontent.ShapeAnimation;
import shape.ShapeData;

import java.util.ArrayList;

public final class ShapeAnimatableValue extends BaseAnimatableValue<ShapeData, ShapeData> {
    public ShapeAnimatableValue(ArrayList keyframes) {
        super(keyframes);
    }

    @Override public Animation createAnimation() {
        return new ShapeAnimation(keyframes);
    }
}
