/*
 * Adds access to the bound view to a drawable target; `out T` lets a target of a button be used
 * where a target of a plain view is expected.
 */
package app.image.target

import android.view.View

interface ViewTarget<out T : View> : DrawableTarget {
    fun getView(): T
}
