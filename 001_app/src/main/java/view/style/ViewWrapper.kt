package view.style

import android.view.View

/**
 * Holds one view of type V, fixed at construction and read-only afterwards.
 */
abstract class ViewWrapper<P, V : View>(view: V) {
    val view: V = view // The wrapped view
}
