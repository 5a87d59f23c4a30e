/*
 * Holds the animated start, end and offset of a trim effect and forwards any change in them to its
 * registered listeners. Each of the three animations is added to the layer and observed by this
 * object, and onValueChanged calls every listener in turn. ShapePathContent registers itself this
 * way when it picks up a trim whose merge mode is 1.
 */
package app.vector.content;

import java.util.ArrayList;
import java.util.List;

import keyframe.BaseKeyframeAnimation;
import keyframe.FloatKeyframeAnimation;
import layer.BaseLayer;
import model.ShapeTrimPath;

public final class TrimPathContent implements Content, BaseKeyframeAnimation.AnimationListener {
    public final FloatKeyframeAnimation end;
    public final boolean hidden;
    public final FloatKeyframeAnimation offset;
    public final FloatKeyframeAnimation start;
    public final ArrayList listeners = new ArrayList();
    /**
     * Copies the trim's type. ShapePathContent applies only trims whose value here is 1.
     */
    public final int mergeMode;

    public TrimPathContent(BaseLayer baseLayer, ShapeTrimPath shapeTrimPath) {
        this.hidden = shapeTrimPath.hidden;
        this.mergeMode = shapeTrimPath.type;
        BaseKeyframeAnimation<Float, Float> createAnimation = shapeTrimPath.start.createAnimation();
        this.start = (FloatKeyframeAnimation) createAnimation;
        BaseKeyframeAnimation<Float, Float> createAnimation2 = shapeTrimPath.end.createAnimation();
        this.end = (FloatKeyframeAnimation) createAnimation2;
        BaseKeyframeAnimation<Float, Float> createAnimation3 = shapeTrimPath.offset.createAnimation();
        this.offset = (FloatKeyframeAnimation) createAnimation3;
        baseLayer.addAnimation(createAnimation);
        baseLayer.addAnimation(createAnimation2);
        baseLayer.addAnimation(createAnimation3);
        createAnimation.addUpdateListener(this);
        createAnimation2.addUpdateListener(this);
        createAnimation3.addUpdateListener(this);
    }

    @Override
    public final void onValueChanged() {
        int i = 0;
        while (true) {
            ArrayList arrayList = this.listeners;
            if (i < arrayList.size()) {
                ((BaseKeyframeAnimation.AnimationListener) this.listeners.get(i)).onValueChanged();
                i++;
            } else {
                return;
            }
        }
    }

    @Override
    public final void setContents(List list, List list2) {
    }

    public final void addListener(BaseKeyframeAnimation.AnimationListener animationListener) {
        this.listeners.add(animationListener);
    }
}
