/*
 * Contract for keyframed values: list the keyframes, tell whether the value is static, and build a
 * runtime animation.
 */
package app.animation.keyframe;

import animation.Keyframe;
import animationcontent.Animation;

import java.util.List;

public interface AnimatableValue<K, A> {
    Animation<K, A> createAnimation();

    List<Keyframe<K>> getKeyframes();

    boolean isStatic();
}
