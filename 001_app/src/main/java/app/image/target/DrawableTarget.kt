/*
 * Callbacks for an image load's start, failure and clearing, each given a nullable drawable to
 * show.
 */
package app.image.target

import android.graphics.drawable.Drawable

interface DrawableTarget {
    fun onLoadStarted(placeholder: Drawable?)
    fun onLoadFailed(errorDrawable: Drawable?)
    fun onLoadCleared(placeholder: Drawable?)
}
