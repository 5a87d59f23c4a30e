package app.lottie.assets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import d7.Logger;

import java.util.HashMap;
import java.util.Map;

import r6.ImageAssetDelegate;
import r6.LottieImageAsset;

public final class LottieImageAssetLoader {

    /**
     * Static, so one lock is shared by every loader instance.
     */
    public static final Object bitmapLock = new Object();
    public final Map<String, LottieImageAsset> lottieImages;
    public final String imageAssetFolder;
    public final Context context;

    /**
     * A non-empty asset folder gets a trailing '/' if it has none.
     * <p>
     * Without a host view no context is kept and an empty image map is used.
     *
     * @param callback The drawable callback passed to LottieDrawable.
     * @param imageAssetFolder Folder of the image assets.
     * @param delegate Not used here.
     * @param lottieImages Images by id.
     */
    public LottieImageAssetLoader(Drawable.Callback callback,
                                  String imageAssetFolder,
                                  ImageAssetDelegate delegate,
                                  Map<String, LottieImageAsset> lottieImages) {
        if (!TextUtils.isEmpty(imageAssetFolder)) {
            // Only reached for a non-empty folder, so length() - 1 is at least 0. For example
            // "images" becomes "images/", while "images/" stays as it is.
            final char lastChar = imageAssetFolder.charAt(imageAssetFolder.length() - 1);
            this.imageAssetFolder = lastChar == '/' ? imageAssetFolder : imageAssetFolder + '/';
        } else {
            // A null or empty folder is kept unchanged, with no slash added.
            this.imageAssetFolder = imageAssetFolder;
        }

        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            // The passed images are dropped for a fresh empty map, so no id is present afterwards.
            this.lottieImages = new HashMap<>();
            context = null;
            return;
        }
        context = ((View) callback).getContext();
        this.lottieImages = lottieImages;
    }

    /**
     * Stores the bitmap on the image asset with the given id.
     * @param id image asset id
     * @param bitmap image
     */
    public void setBitmap(String id, Bitmap bitmap) {
        synchronized (bitmapLock) {
            // The id must be a key of lottieImages. For an unknown id get returns null and this
            // assignment throws NullPointerException.
            lottieImages.get(id).bitmap = bitmap;
        }
    }
}
