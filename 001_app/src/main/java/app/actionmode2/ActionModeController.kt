/*
 * Holds the copy, paste, cut and select-all actions and the content rectangle of an action mode,
 * and turns them into menu items. The adapters call addMenuItems on create, updateMenuItems on
 * prepare and handleItemClick on click. A change to which actions are set shows in the menu on the
 * next prepare.
 */
package app.actionmode2

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import app.ui.util.Rect2
import kotlin.NoWhenBranchMatchedException

// Menu options are passed 1-based: 1 copy, 2 paste, 3 cut, 4 select all.
// The menu item id and order are the option minus one.
class ActionModeController(val onDestroy: (() -> Unit)?) {

    companion object {
        /**
         * For example, option 4 gives id 3, order 3 and the select-all title. Any option outside 1
         * to 4 throws.
         */
        fun addMenuItem(menu: Menu, id: Int) {
            val itemId = id - 1 // 1-indexed
            val title = when (itemId) {
                0 -> android.R.string.copy
                1 -> android.R.string.paste
                2 -> android.R.string.cut
                3 -> android.R.string.selectAll
                else -> throw NoWhenBranchMatchedException()
            }
            val item = menu.add(Menu.NONE, itemId, itemId, title)
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }

        /**
         * Adds an item only when the action is set and the item is absent, and removes it only
         * when the action is null and the item is present, so repeated calls never duplicate
         * items.
         */
        fun syncMenuItem(menu: Menu, id: Int, action: (() -> Unit)?) {
            val itemId = id - 1 // 1-indexed
            val existingItem = menu.findItem(itemId)
            if (action != null) {
                if (existingItem == null) {
                    addMenuItem(menu, id)
                }
            } else {
                if (existingItem != null) {
                    menu.removeItem(itemId)
                }
            }
        }
    }

    var contentRect = Rect2.Zero
    var onCopy: (() -> Unit)? = null
    var onPaste: (() -> Unit)? = null
    var onCut: (() -> Unit)? = null
    var onSelectAll: (() -> Unit)? = null

    fun handleItemClick(mode: ActionMode?, item: MenuItem?): Boolean {
        // Ids 0 to 3 run the matching action, if it is set, and finish the mode; for example, id 2
        // runs onCut. Other ids return false and keep the mode open.
        val itemId = item!!.itemId
        when (itemId) {
            0 -> (onCopy?.invoke())
            1 -> (onPaste?.invoke())
            2 -> (onCut?.invoke())
            3 -> (onSelectAll?.invoke())
            else -> return false
        }

        mode?.finish()

        return true
    }

    fun addMenuItems(mode: ActionMode?, menu: Menu?) {
        requireNotNull(menu)
        requireNotNull(mode)
        if (onCopy != null) {
            addMenuItem(menu, 1)
        }
        if (onPaste != null) {
            addMenuItem(menu, 2)
        }
        if (onCut != null) {
            addMenuItem(menu, 3)
        }
        if (onSelectAll != null) {
            addMenuItem(menu, 4)
        }
    }

    fun updateMenuItems(mode: ActionMode?, menu: Menu?): Boolean {
        // Without a mode or a menu, nothing is synced and false reports no change.
        if (mode == null || menu == null) {
            return false
        }

        // add/remove items based on conditions
        syncMenuItem(menu, 1, onCopy)
        syncMenuItem(menu, 2, onPaste)
        syncMenuItem(menu, 3, onCut)
        syncMenuItem(menu, 4, onSelectAll)

        return true
    }
}
