/*
 * Groups a fixed set of animatable transform and opacity properties as final fields, set once in
 * the constructor; any of them may be null. As a content model factory, its toContent returns
 * null, so callers get no drawable content from it.
 */
package app.animation.keyframe;

import android.graphics.PointF;

import content.Content;
import drawable.LottieDrawable;
import layer.BaseLayer;
import model.ContentModelFactory;

public final class AnimatableTextProperties implements ContentModelFactory {

    public final AnimatableKeyframes keyframes;

    /**
     * Typed only as AnimatableValue of points, so any point source fits, including a
     * split-dimension value.
     */
    public final AnimatableValue<PointF, PointF> position;
    public final ShapeDataAnimatableValue shape;
    public final FloatAnimatableValue rotation;
    public final IntegerKeyframeAnimatableValue opacity;
    public final FloatAnimatableValue startOpacity;
    public final FloatAnimatableValue endOpacity;
    public final FloatAnimatableValue scale;
    public final FloatAnimatableValue anchor;

    public AnimatableTextProperties(AnimatableKeyframes keyframes, AnimatableValue<PointF, PointF> position,
            ShapeDataAnimatableValue shape, FloatAnimatableValue rotation,
            IntegerKeyframeAnimatableValue opacity, FloatAnimatableValue startOpacity, FloatAnimatableValue endOpacity,
            FloatAnimatableValue scale, FloatAnimatableValue anchor) {
        this.keyframes = keyframes;
        this.position = position;
        this.shape = shape;
        this.rotation = rotation;
        this.opacity = opacity;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
        this.scale = scale;
        this.anchor = anchor;
    }

    public AnimatableTextProperties() {
        // The no-argument form leaves every property null, so readers must check each field before
        // use.
        this(null, null, null, null, null, null, null, null, null);
    }

    @Override public Content toContent(LottieDrawable drawable, BaseLayer layer) {
        return null;
    }
}
