/*
 * Action mode callback that stops any action mode from starting. onCreateActionMode returns false,
 * which cancels the mode before a menu appears, and the other callbacks do nothing.
 */
package app.click

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

internal class EmptyActionModeCallback : ActionMode.Callback {

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        return false
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        return false
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        return false
    }

    override fun onDestroyActionMode(mode: ActionMode) {
    }
}
