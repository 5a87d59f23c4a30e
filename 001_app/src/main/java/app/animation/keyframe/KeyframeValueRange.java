/*
 * Immutable holder for a start and end pair of integer values and a start and end pair of float
 * values, all set once in the constructor. It does no checking or computation of its own, so any
 * of the four may be null.
 */
package app.animation.keyframe;

public final class KeyframeValueRange {
    public final IntegerAnimatableValue startIntegerValue;
    public final IntegerAnimatableValue endIntegerValue;
    public final FloatAnimatableValue startFloatValue;
    public final FloatAnimatableValue endFloatValue;

    public KeyframeValueRange(IntegerAnimatableValue startIntegerValue,
            IntegerAnimatableValue endIntegerValue,
            FloatAnimatableValue startFloatValue,
            FloatAnimatableValue endFloatValue) {
        this.startIntegerValue = startIntegerValue;
        this.endIntegerValue = endIntegerValue;
        this.startFloatValue = startFloatValue;
        this.endFloatValue = endFloatValue;
    }
}
