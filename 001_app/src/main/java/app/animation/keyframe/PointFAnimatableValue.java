/*
 * Point keyframe value that always wraps its stored list in a PointFAnimation, unlike
 * AnimatableKeyframes, which picks between two animation types by the first keyframe.
 */
package app.animation.keyframe;

import android.graphics.PointF;

import animationcontent.Animation;
import animationcontent.PointFAnimation;

import java.util.ArrayList;

public final class PointFAnimatableValue extends BaseAnimatableValue<PointF, PointF> {
    public PointFAnimatableValue(ArrayList keyframes) {
        super(keyframes);
    }

    @Override public Animation<PointF, PointF> createAnimation() {
        return new PointFAnimation(keyframes);
    }
}
