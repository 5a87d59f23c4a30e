/*
 * Passes each touch event of a window to a detector built over a shared TouchSession. When a
 * gesture ends, it reports what the session recorded, then clears the session for the next
 * gesture.
 */
package app.gesture

import android.content.Context
import android.view.MotionEvent
import k3.f_2

internal class TouchEventHandler(
    context: Context,
    private val state: TouchSession
) {
    private val detector = f_2(
        context,
        state
    )

    fun handleTouch(event: MotionEvent) {
        // The detector gets the event before the up check, so any session changes it makes for
        // this event are read below.
        detector.a.a.onTouchEvent(event)

        // when the last finger goes up, report the pending gesture and reset
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            val window = state.windowReference.get()
            val decorView = window?.decorView
            val type = state.actionType
            if (type != null) {
                val monitor = em.b_2.c
                val target = state.targetReference.get()
                // If the window is gone or the target was cleared or collected, nothing is
                // reported, but the session is still reset below.
                if (decorView != null && target != null) {
                    val attributes = state.resolveAttributes(target, bc.a_2.r(target.id), event)
                    bc.a_2.q(state.targets, target)
                    monitor.f(type, "", attributes)
                }
            }
            state.targetReference.clear()
            state.actionType = null
            state.distanceY = 0.0f
            state.distanceX = 0.0f
        }
    }
}
