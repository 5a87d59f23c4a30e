/*
 * Keeps a bottom sheet from being dragged shut: whenever the user starts dragging, the callback
 * sets the given behavior back to expanded, and slide progress is ignored.
 */
package com.teltatix.app.stilib.ui.dialog.transction.approval

import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetExpander (
    private val behavior: BottomSheetBehavior<FrameLayout>
): BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_DRAGGING -> behavior.state = BottomSheetBehavior.STATE_EXPANDED // Expand bottom sheet
        }
    }
}
