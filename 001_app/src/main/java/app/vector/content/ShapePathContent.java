/*
 * Produces the outline path for one animated shape and caches it until something changes. The
 * shape keyframe animation and any mode-1 trim paths call onValueChanged, which clears the cache
 * and invalidates the drawable. The next getPath then rebuilds the path from the animation value
 * and trims it. Trims and modifiers are wired in only by setContents, so it runs before the first
 * build for them to take effect.
 */
package app.vector.content;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

import keyframe.BaseKeyframeAnimation;
import keyframe.ShapeKeyframeAnimation;
import layer.BaseLayer;
import model.ShapePathData;
import vector.AnimationDrawable;

public final class ShapePathContent implements PathProvider, BaseKeyframeAnimation.AnimationListener {
    public final AnimationDrawable drawable;
    public final boolean hidden;
    public final ShapeKeyframeAnimation shapeAnimation;
    public final Path path = new Path();
    public final PathTrimmer trimmer = new PathTrimmer();
    /**
     * Gates the cached path. It starts false, so the first getPath builds the path.
     */
    public boolean pathValid = false;

    public ShapePathContent(AnimationDrawable drawable, BaseLayer baseLayer, ShapePathData shapePathData) {
        this.hidden = shapePathData.hidden;
        this.drawable = drawable;
        ShapeKeyframeAnimation animation = new ShapeKeyframeAnimation(shapePathData.shapeValue.keyframes);
        this.shapeAnimation = animation;
        baseLayer.addAnimation(animation);
        animation.addUpdateListener(this);
    }

    @Override
    public final void onValueChanged() {
        this.pathValid = false;
        this.drawable.invalidateSelf();
    }

    // Collects the trim paths (merge mode 1) and the shape modifiers that precede this content.
    @Override
    public final void setContents(List list, List list2) {
        ArrayList arrayList = null;
        int i = 0;
        while (true) {
            // The list is cast to ArrayList, so callers must pass one.
            ArrayList arrayList2 = (ArrayList) list;
            if (i < arrayList2.size()) {
                Content content = (Content) arrayList2.get(i);
                if ((content instanceof TrimPathContent) && ((TrimPathContent) content).mergeMode == 1) {
                    TrimPathContent trimPathContent = (TrimPathContent) content;
                    this.trimmer.trimPaths.add(trimPathContent);
                    // Listening on the trim path means changes to its start, end or offset also
                    // clear this cache.
                    trimPathContent.addListener(this);
                } else if (content instanceof ShapeModifier) {
                    if (arrayList == null) {
                        arrayList = new ArrayList();
                    }
                    arrayList.add((ShapeModifier) content);
                }
                i++;
            } else {
                // Assigned even when null, so a shape with no preceding modifiers ends up with no
                // modifier list.
                this.shapeAnimation.pathModifiers = arrayList;
                return;
            }
        }
    }

    @Override
    public final Path getPath() {
        if (this.pathValid) {
            return this.path;
        }
        this.path.reset();
        // A hidden shape caches an empty path.
        if (this.hidden) {
            this.pathValid = true;
            return this.path;
        }
        Path shapePath = (Path) this.shapeAnimation.getValue();
        // With no animation value, the empty path is returned but pathValid stays false, so the
        // next call tries again.
        if (shapePath == null) {
            return this.path;
        }
        this.path.set(shapePath);
        // Even-odd filling makes overlapping sub-paths cut holes instead of filling solid.
        this.path.setFillType(Path.FillType.EVEN_ODD);
        // Trimming works on this content's own copy, so the animation's path is left unchanged.
        this.trimmer.apply(this.path);
        this.pathValid = true;
        return this.path;
    }
}
