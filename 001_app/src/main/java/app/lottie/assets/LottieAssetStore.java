/*
 * Keeps the AssetManager of the View that hosts a LottieDrawable, plus two maps, a Pair of strings
 * and a font file extension that starts as ".ttf".
 */
package app.lottie.assets;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import d7.Logger;

import java.util.HashMap;

import app.render.Pair;

public final class LottieAssetStore {
    public final Pair<String> stringCache = new Pair<>();
    public final HashMap imageCache = new HashMap<>();
    public final HashMap fontCache = new HashMap<>();
    public final AssetManager assetManager;
    public String fontFileExtension = ".ttf";

    public LottieAssetStore(Drawable.Callback callback) {
        // If the callback is not a View, a warning is logged and assetManager is left null for the
        // life of this object, so anything that reads it must allow for null.
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            this.assetManager = null;
        } else {
            this.assetManager = ((View) callback).getContext().getAssets();
        }
    }
}
