/*
 * Its keyframes hold path data while its animation yields an Android Path; createAnimation wraps
 * the stored list in a PathAnimation and returns it with a raw type.
 */
package app.animation.keyframe;

import android.graphics.Path;

import animationcontent.Animation;
import animationcontent.PathAnimation;
import model.PathData;

import java.util.ArrayList;

public final class PathAnimatableValue extends BaseAnimatableValue<PathData, Path> {
    public PathAnimatableValue(ArrayList keyframes) {
        super(keyframes);
    }

    @Override public Animation createAnimation() {
        return new PathAnimation(keyframes);
    }
}
