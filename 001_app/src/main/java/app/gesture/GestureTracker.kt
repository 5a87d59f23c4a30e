/*
 * Hooks gesture tracking into an Android Window by replacing its callback with a
 * WindowCallbackWrapper. The wrapper keeps the previous callback and a TouchEventHandler over a
 * fresh TouchSession. detach undoes this only while the wrapper is still the window's callback.
 * Two trackers are equal when their targets match element by element and their configs share a
 * class.
 */
package app.gesture

import android.content.Context
import android.view.Window
import java.lang.ref.WeakReference
import sm.m_2
import sm.r

internal class GestureTracker(
    private val targets: Array<out r>,
    private val config: m_2
) : WindowTracker {

    // region WindowTracker

    override fun attach(context: Context, window: Window?) {
        window ?: return

        // A window without a callback gets EmptyWindowCallback here, which detach later turns back
        // into null.
        val originalCallback = window.callback ?: EmptyWindowCallback()
        val touchSession = TouchSession(
            WeakReference(window),
            targets,
            config
        )
        val touchListener = TouchEventHandler(
            context,
            touchSession
        )
        val callbackWrapper = WindowCallbackWrapper(
            window,
            originalCallback,
            touchListener,
            config,
            targets
        )
        // Attaching twice wraps the existing wrapper again, and one detach then restores only the
        // inner wrapper.
        window.callback = callbackWrapper
    }

    override fun detach(context: Context, window: Window?) {
        window ?: return

        val existingCallback = window.callback
        // If other code replaced the callback after attach, detach leaves it as is.
        if (existingCallback is WindowCallbackWrapper) {
            val rollbackCallback = existingCallback.delegate
            // there was no Callback set at the time of attaching to the session
            if (rollbackCallback is EmptyWindowCallback) {
                window.callback = null
            } else {
                window.callback = rollbackCallback
            }
        }
    }

    // endregion

    // region Object

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GestureTracker

        if (!targets.contentEquals(other.targets)) return false
        if (config.javaClass != other.config.javaClass) return false

        return true
    }

    override fun hashCode(): Int {
        var result = 527 + targets.contentHashCode() + 17
        // Empty targets hash to 1, so result is 545 before this line and config's class hash plus
        // 17440 after it.
        result = config.javaClass.hashCode() + result * 31 + result
        return result
    }

    override fun toString(): String {
        val targetsString = targets.joinToString(
            prefix = "DatadogGesturesTracker("
        )
        return targetsString + ")"
    }

    // endregion
}
