/*
 * When a bottom sheet dialog is shown, this expands it fully and attaches a
 * BottomSheetExpandCallback built from the same behavior.
 */
package app.ui.dialog

import android.content.DialogInterface
import android.widget.FrameLayout
import com.teltatix.app.R
import com.teltatix.app.home.cart.ordering.feedback.BottomSheetExpandCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class BottomSheetShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        // The dialog must be a BottomSheetDialog that contains R.id.design_bottom_sheet; otherwise
        // the cast or the !! below throws.
        val bottomSheetDialog = dialog as BottomSheetDialog
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        val bottomSheetCallback = BottomSheetExpandCallback(behavior)
        behavior.setBottomSheetCallback(bottomSheetCallback)
    }
}
