/*
 * Keyframe value for paired x and y scale factors; createAnimation wraps the stored ScaleXY
 * keyframes in a ScaleXYAnimation, whose input and output share that type.
 */
package app.animation.keyframe;

import animationcontent.Animation;
import animationcontent.ScaleXYAnimation;
import model.ScaleXY;

import java.util.ArrayList;

public final class ScaleXYAnimatableValue extends BaseAnimatableValue<ScaleXY, ScaleXY> {
    public ScaleXYAnimatableValue(ArrayList keyframes) {
        super(keyframes);
    }

    @Override public Animation<ScaleXY, ScaleXY> createAnimation() {
        return new ScaleXYAnimation(keyframes);
    }
}
