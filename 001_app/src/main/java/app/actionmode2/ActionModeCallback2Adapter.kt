/*
 * Bridges the platform's ActionMode.Callback2 to an ActionModeController. Menu creation,
 * preparation and clicks are forwarded to the controller, and destroy runs its optional onDestroy
 * hook. onGetContentRect copies the controller's contentRect, so a floating action mode can
 * position itself.
 */
package app.actionmode2

import android.graphics.Rect
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View

class ActionModeCallback2Adapter(private val callback: ActionModeController) : ActionMode.Callback2() {
    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        return callback.handleItemClick(mode, item)
    }

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        callback.addMenuItems(mode, menu)
        // This is always true, so the mode starts even when no action is set and the menu stays
        // empty.
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
        val destroy = callback.onDestroy
        if (destroy != null) {
            destroy()
            return
        }
        return
    }

    override fun onGetContentRect(mode: ActionMode?, view: View?, outRect: Rect?) {
        val contentRect = callback.contentRect
        if (outRect != null) {
            outRect.set(contentRect.left.toInt(), contentRect.top.toInt(), contentRect.right.toInt(), contentRect.bottom.toInt())
        }
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        return callback.updateMenuItems(mode, menu)
    }
}
