/*
 * Describes one animation segment from startValue to endValue between startFrame and endFrame,
 * driven by either one interpolator or separate x and y interpolators. getStartProgress and
 * getEndProgress turn those frames into fractions of the composition's frame range, computed
 * lazily and cached. Without a composition the segment spans the whole range, from 0 to 1.
 */
package animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import composition.Composition;

public class Keyframe<T> {
    // Marker values meaning "not yet cached".
    public float startFloatValue = -3.9876458E6F;
    public float endFloatValue = -3.9876458E6F;
    public int startIntValue = 784923401;
    public int endIntValue = 784923401;
    public final Interpolator interpolator;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;
    public PointF pathEnd;
    public PointF pathStart;
    public final Composition snippet;
    public Float endFrame;
    /**
     * Float.MIN_VALUE marks both progress caches as not yet computed; a result that happened to
     * equal it would be recomputed on each call.
     */
    public float cachedEndProgress = Float.MIN_VALUE;
    public float cachedStartProgress = Float.MIN_VALUE;
    public final float startFrame;
    public final T startValue;
    public T endValue;

    /**
     * Start and end are equal and no interpolator is set, so isStatic is true; the frame range is
     * as wide as a float allows.
     */
    public Keyframe(T value) {
        this.pathStart = null;
        this.pathEnd = null;
        this.snippet = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public final float getEndProgress() {
        if (this.snippet == null) {
            return 1.0f;
        }
        // Computed once: endFrame is public and not final, so changing it after the first call
        // leaves the old result in place.
        if (this.cachedEndProgress == Float.MIN_VALUE) {
            if (this.endFrame == null) {
                // With no end frame the segment runs to the end of the composition.
                this.cachedEndProgress = 1.0f;
            } else {
                // Example: composition frames 0 to 100, startFrame 25 and endFrame 75 give 0.25 +
                // 50/100 = 0.75.
                this.cachedEndProgress = getStartProgress() + ((this.endFrame.floatValue() - this.startFrame) / (this.snippet.endFrame - this.snippet.startFrame));
            }
        }
        return this.cachedEndProgress;
    }

    public final float getStartProgress() {
        Composition composition = this.snippet;
        if (composition == null) {
            return 0.0f;
        }
        if (this.cachedStartProgress == Float.MIN_VALUE) {
            // With the same composition, startFrame 25 gives 25/100 = 0.25; a composition whose
            // start and end frames are equal makes this float division infinite or NaN rather than
            // throwing.
            this.cachedStartProgress = (this.startFrame - composition.startFrame) / (composition.endFrame - composition.startFrame);
        }
        return this.cachedStartProgress;
    }

    public final boolean isStatic() {
        // The single-value constructor always yields true.
        return this.interpolator == null && this.xInterpolator == null && this.yInterpolator == null;
    }

    @Override
    public final String toString() {
        // xInterpolator and yInterpolator are left out of the text.
        StringBuilder builder = android.support.v4.media.d_2.b("Keyframe{startValue=");
        builder.append(this.startValue);
        builder.append(", endValue=");
        builder.append(this.endValue);
        builder.append(", startFrame=");
        builder.append(this.startFrame);
        builder.append(", endFrame=");
        builder.append(this.endFrame);
        builder.append(", interpolator=");
        builder.append(this.interpolator);
        builder.append('}');
        return builder.toString();
    }

    /**
     * Keeps a shared interpolator alongside the per-axis ones; the PointF arguments are cast
     * unchecked to T.
     */
    public Keyframe(Composition composition, PointF startValue, PointF endValue, Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.pathStart = null;
        this.pathEnd = null;
        this.snippet = composition;
        this.startValue = (T) startValue;
        this.endValue = (T) endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(Composition composition, T startValue, T endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this.pathStart = null;
        this.pathEnd = null;
        this.snippet = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Leaves endFrame null, so getEndProgress returns 1.0 for this keyframe.
     */
    public Keyframe(Composition composition, Object startValue, Object endValue, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame) {
        this.pathStart = null;
        this.pathEnd = null;
        this.snippet = composition;
        this.startValue = (T) startValue;
        this.endValue = (T) endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }
}
