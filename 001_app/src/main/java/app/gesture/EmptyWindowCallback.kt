/*
 * Implements Window.Callback with no behaviour: every boolean method returns false, every method
 * returning an object returns null, and every notification is ignored. GestureTracker gives it to
 * the wrapper as the delegate when a window had no callback, so the wrapper gets a non-null
 * delegate. Detach recognises its type and puts null back on the window.
 */
package app.gesture

import android.view.ActionMode
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.SearchEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent

internal class EmptyWindowCallback : Window.Callback {
    /**
     * Returning false from each dispatch method reports the event as not consumed.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        return false
    }

    override fun dispatchKeyShortcutEvent(event: KeyEvent?): Boolean {
        return false
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        return false
    }

    override fun dispatchTrackballEvent(event: MotionEvent?): Boolean {
        return false
    }

    override fun dispatchGenericMotionEvent(event: MotionEvent?): Boolean {
        return false
    }

    override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent?): Boolean {
        return false
    }

    override fun onCreatePanelView(featureId: Int): View? {
        return null
    }

    /**
     * Returning false from onCreatePanelMenu and onPreparePanel keeps the panel from being shown.
     */
    override fun onCreatePanelMenu(featureId: Int, menu: Menu): Boolean {
        return false
    }

    override fun onPreparePanel(featureId: Int, view: View?, menu: Menu): Boolean {
        return false
    }

    override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
        return false
    }

    override fun onMenuItemSelected(featureId: Int, item: MenuItem): Boolean {
        return false
    }

    override fun onWindowAttributesChanged(params: WindowManager.LayoutParams?) {
        // no-op
    }

    override fun onContentChanged() {
        // no-op
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // no-op
    }

    override fun onAttachedToWindow() {
        // no-op
    }

    override fun onDetachedFromWindow() {
        // no-op
    }

    override fun onPanelClosed(featureId: Int, menu: Menu) {
        // no-op
    }

    /**
     * false means no search was started.
     */
    override fun onSearchRequested(): Boolean {
        return false
    }

    override fun onSearchRequested(searchEvent: SearchEvent?): Boolean {
        return false
    }

    /**
     * A null ActionMode here and in the typed overload lets the system start its own mode.
     */
    override fun onWindowStartingActionMode(callback: ActionMode.Callback?): ActionMode? {
        return null
    }

    override fun onWindowStartingActionMode(
        callback: ActionMode.Callback?,
        type: Int
    ): ActionMode? {
        return null
    }

    override fun onActionModeStarted(mode: ActionMode?) {
        // no-op
    }

    override fun onActionModeFinished(mode: ActionMode?) {
        // no-op
    }
}
