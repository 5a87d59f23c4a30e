/*
 * Keeps a bottom sheet open: as soon as the sheet reports the dragging state, the behavior is told
 * to expand again, so a drag cannot pull it down or closed.
 */
package com.teltatix.app.home.cart.ordering.feedback

import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback

class BottomSheetExpandCallback(private val behavior: BottomSheetBehavior<FrameLayout>) :
    BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
