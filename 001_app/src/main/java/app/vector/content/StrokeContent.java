/*
 * Draws an animated stroke for one shape. The constructor maps the stroke's cap and join codes to
 * Paint values for BaseStrokeContent and registers a color animation on the layer. draw sets the
 * paint color from that animation, adds a color filter from a callback-driven animation when one
 * exists, and then lets the base class stroke the paths. addValueCallback lets callers override
 * the color or swap in a color filter at runtime.
 */
package app.vector.content;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import keyframe.BaseKeyframeAnimation;
import keyframe.ColorKeyframeAnimation;
import keyframe.ValueCallbackKeyframeAnimation;
import layer.BaseLayer;
import model.ShapeStroke;
import value.ValueCallback;
import vector.AnimationDrawable;
import vector.AnimationProperty;

public final class StrokeContent extends BaseStrokeContent {
    public final ColorKeyframeAnimation colorAnimation;
    public ValueCallbackKeyframeAnimation colorFilterAnimation;
    public final boolean hidden;
    public final BaseLayer layer;
    public final String name;

    public StrokeContent(AnimationDrawable animationDrawable, BaseLayer baseLayer, ShapeStroke shapeStroke) {
        super(animationDrawable, baseLayer, toCap(shapeStroke.capType), toJoin(shapeStroke.joinType), shapeStroke.miterLimit, shapeStroke.opacity, shapeStroke.width, shapeStroke.dashPattern, shapeStroke.dashOffset);
        this.layer = baseLayer;
        this.name = shapeStroke.name;
        this.hidden = shapeStroke.hidden;
        BaseKeyframeAnimation<Integer, Integer> createAnimation = shapeStroke.color.createAnimation();
        this.colorAnimation = (ColorKeyframeAnimation) createAnimation;
        createAnimation.addUpdateListener(this);
        // The animation is registered both as a listener target and on the layer. The layer can
        // then advance it, and this content is notified when it changes.
        baseLayer.addAnimation(createAnimation);
    }

    // Maps the 1-based cap type to a paint cap; 0 is not a valid type.
    private static Paint.Cap toCap(int i) {
        if (i == 0) {
            // throw null raises NullPointerException, so a zero cap code fails during
            // construction.
            throw null;
        }
        int i2 = i - 1;
        // Example: 1 gives BUTT, 2 gives ROUND, and 3 or any other non-zero code gives SQUARE.
        return i2 != 0 ? i2 != 1 ? Paint.Cap.SQUARE : Paint.Cap.ROUND : Paint.Cap.BUTT;
    }

    // Maps the 1-based join type to a paint join; 0 is not a valid type, unknown types give null.
    private static Paint.Join toJoin(int i) {
        if (i == 0) {
            throw null;
        }
        int i2 = i - 1;
        Paint.Join join = null;
        if (i2 == 0) {
            join = Paint.Join.MITER;
        } else if (i2 == 1) {
            join = Paint.Join.ROUND;
        } else if (i2 == 2) {
            join = Paint.Join.BEVEL;
        }
        // Example: 1 gives MITER, 2 ROUND and 3 BEVEL. 4 returns null, which goes to the base
        // constructor as it is.
        return join;
    }

    @Override
    public final void addValueCallback(ValueCallback valueCallback, Object property) {
        // The base class handles its own properties first; this override adds only COLOR and
        // COLOR_FILTER.
        super.addValueCallback(valueCallback, property);
        if (property == AnimationProperty.COLOR) {
            this.colorAnimation.setValueCallback(valueCallback);
        } else if (property == AnimationProperty.COLOR_FILTER) {
            ValueCallbackKeyframeAnimation valueCallbackKeyframeAnimation = this.colorFilterAnimation;
            if (valueCallbackKeyframeAnimation != null) {
                // The previous filter animation is removed from the layer before it is replaced,
                // so the layer never holds two of them from this content.
                this.layer.removeAnimation(valueCallbackKeyframeAnimation);
            }
            if (valueCallback == null) {
                // A null callback removes the filter animation without installing a new one.
                this.colorFilterAnimation = null;
                return;
            }
            ValueCallbackKeyframeAnimation valueCallbackKeyframeAnimation2 = new ValueCallbackKeyframeAnimation(valueCallback, null);
            this.colorFilterAnimation = valueCallbackKeyframeAnimation2;
            valueCallbackKeyframeAnimation2.addUpdateListener(this);
            this.layer.addAnimation(this.colorFilterAnimation);
        }
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int i) {
        if (this.hidden) {
            return;
        }
        // The color is computed on every draw from the animation's getColor, using its start and
        // end values.
        this.paint.setColor((this.colorAnimation.getColor(this.colorAnimation.getStartValue(), this.colorAnimation.getEndValue())));
        ValueCallbackKeyframeAnimation valueCallbackKeyframeAnimation = this.colorFilterAnimation;
        if (valueCallbackKeyframeAnimation != null) {
            // A filter is set on the paint only when a filter animation exists.
            this.paint.setColorFilter((ColorFilter) valueCallbackKeyframeAnimation.getValue());
        }
        super.draw(canvas, matrix, i);
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
