/*
 * Wraps a view with visibility and layout values and a lookup from visibility codes to View
 * constants.
 */
package view.style

import android.util.SparseIntArray
import android.view.View

class ViewVisibility(view: View) : ViewWrapper<ViewVisibility, View>(view) {
    companion object {
        // Maps visibility codes to View visibility constants
        val visibilityMap = SparseIntArray().apply {
            // Codes 0, 4 and 8 map to the constants of equal value, and 1 and 2 are extra aliases
            // for INVISIBLE and GONE. A plain get on an unlisted code such as 3 returns 0, which
            // is VISIBLE.
            put(0, View.VISIBLE)          // Visible
            put(4, View.INVISIBLE)        // Invisible
            put(8, View.GONE)             // Gone
            put(1, View.INVISIBLE)
            put(2, View.GONE)
        }
    }

    // Public properties for visibility and layout
    var isVisible: Boolean = false
    var width: Int? = null
    var height: Int? = null
    var marginStart: Int? = null
    var marginEnd: Int? = null
    var marginTop: Int? = null
    var marginBottom: Int? = null
    var paddingStart: Int? = null
    var paddingEnd: Int? = null
    var paddingTop: Int? = null
    var paddingBottom: Int? = null
    var elevation: Int? = null
}
