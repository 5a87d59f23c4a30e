/*
 * Does the same forwarding as the Callback2 adapter but implements the plain ActionMode.Callback
 * interface, so no content rectangle is reported. Both adapters can share one controller.
 */
package app.actionmode2

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

class ActionModeCallbackAdapter(private val callback: ActionModeController) : ActionMode.Callback {
    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        return callback.handleItemClick(mode, item)
    }

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        callback.addMenuItems(mode, menu)
        // Returning true lets the mode start whatever items were added.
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

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        return callback.updateMenuItems(mode, menu)
    }
}
