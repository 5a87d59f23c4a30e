/*
 * Despite its name, it holds Size keyframes and builds a SizeAnimation from them; both the
 * keyframe type and the animated output are Size.
 */
package app.animation.keyframe;

import animation.Size;
import animationcontent.Animation;
import animationcontent.SizeAnimation;

import java.util.ArrayList;

public final class ShapeDataAnimatableValue extends BaseAnimatableValue<Size, Size> {
    public ShapeDataAnimatableValue(ArrayList keyframes) {
        super(keyframes);
    }

    @Override public Animation<Size, Size> createAnimation() {
        return new SizeAnimation(keyframes);
    }
}
