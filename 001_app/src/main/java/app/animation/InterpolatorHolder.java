package app.animation;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import app.motion.CompletableCallback;

/**
 * Holds one shared CompletableCallback, created once when the class is first loaded.
 */
public final class InterpolatorHolder {
    public static final CompletableCallback helper;

    static {
        // Only the helper is kept; the interpolators are created and discarded
        new LinearInterpolator();
        helper = new CompletableCallback();
        new DecelerateInterpolator();
    }
}
