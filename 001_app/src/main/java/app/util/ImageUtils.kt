package app.util

import android.widget.ImageView

object ImageUtils {

    /** Undoes the out-of-stock look: no grayscale filter, full opacity. */
    fun clearColorFilter(imageView: ImageView) {
        imageView.clearColorFilter()
        imageView.imageAlpha = 255
    }
}
