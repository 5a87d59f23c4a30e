/*
 * Shared base that stores a keyframe list and implements the keyframe getter, the static check and
 * toString once. Subclasses supply only createAnimation.
 */
package app.animation.keyframe;

import animation.Keyframe;

import java.util.Arrays;
import java.util.List;

public abstract class BaseAnimatableValue<V, O> implements AnimatableValue<V, O> {

    public final List<Keyframe<V>> keyframes;

    public BaseAnimatableValue(List<Keyframe<V>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override public final List<Keyframe<V>> getKeyframes() {
        return keyframes;
    }

    @Override public final boolean isStatic() {
        // An empty list counts as static, as does a list with one static keyframe.
        return keyframes.isEmpty() || (keyframes.size() == 1 && keyframes.get(0).isStatic());
    }

    @Override public final String toString() {
        StringBuilder sb = new StringBuilder();
        // An empty list prints as an empty string.
        if (!keyframes.isEmpty()) {
            sb.append("values=").append(Arrays.toString(keyframes.toArray()));
        }
        return sb.toString();
    }
}
