package com.teltatix.app.home.dashboard.select_supplier.merchant_info

import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** Puts the bottom sheet back to expanded as soon as the user starts dragging it. */
class ExpandOnDragCallback(private val behavior: BottomSheetBehavior<FrameLayout>) :
    BottomSheetBehavior.BottomSheetCallback() {


    /**
     * Every drag at once snaps the sheet back to expanded, so the user cannot drag it down to
     * collapse or hide it.
     */
    override fun onStateChanged(bottomSheet: View, newState: Int) {
       if(newState == BottomSheetBehavior.STATE_DRAGGING){
           behavior.state = BottomSheetBehavior.STATE_EXPANDED
       }
    }

    /**
     * Slide offsets are not used.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {

    }
}
