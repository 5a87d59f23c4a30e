/*
 * Combines two separately keyframed float values, one for x and one for y, into a single point
 * value. Its animation pairs the two float animations, and it counts as static only when both axes
 * are static.
 */
package app.animation.keyframe;

import android.graphics.PointF;

import animation.Keyframe;
import animationcontent.Animation;
import animationcontent.FloatAnimation;
import animationcontent.SplitDimensionPathAnimation;

import java.util.List;

public final class AnimatableSplitDimensionPathValue implements AnimatableValue<PointF, PointF> {

    public final FloatAnimatableValue xDimension;
    public final FloatAnimatableValue yDimension;

    public AnimatableSplitDimensionPathValue(FloatAnimatableValue xAnimatableValue,
            FloatAnimatableValue yAnimatableValue) {
        this.xDimension = xAnimatableValue;
        this.yDimension = yAnimatableValue;
    }

    @Override public Animation<PointF, PointF> createAnimation() {
        // Each axis builds its own animation; the cast holds because
        // FloatAnimatableValue.createAnimation returns a FloatAnimation.
        return new SplitDimensionPathAnimation((FloatAnimation) xDimension.createAnimation(),
                (FloatAnimation) yDimension.createAnimation());
    }

    @Override public List<Keyframe<PointF>> getKeyframes() {
        // A split point has no single keyframe list, so callers must read the per-axis values
        // instead.
        throw new UnsupportedOperationException(
                "Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override public boolean isStatic() {
        return xDimension.isStatic() && yDimension.isStatic();
    }
}
