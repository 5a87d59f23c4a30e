/*
 * Contract to hook into a window and later unhook; GestureTracker ignores a null window in both.
 */
package app.gesture

import android.content.Context
import android.view.Window

internal interface WindowTracker {

    fun attach(context: Context, window: Window?)

    fun detach(context: Context, window: Window?)
}
