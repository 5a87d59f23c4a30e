/*
 * Copies a MotionEvent through MotionEvent.obtain, giving the caller a separate event that it
 * should recycle.
 */
package app.gesture

import android.view.MotionEvent

internal object MotionEventCopier : (MotionEvent) -> MotionEvent {
    override fun invoke(original: MotionEvent): MotionEvent {
        return MotionEvent.obtain(original)
    }
}
