/*
 * When a BottomSheetDialog is shown, this listener forces its sheet into the expanded state and
 * then attaches a BottomSheetExpandCallback to the sheet's behavior.
 */
package app.feedback.listeners

import android.content.DialogInterface
import android.widget.FrameLayout
import com.teltatix.app.R
import com.teltatix.app.home.cart.ordering.feedback.BottomSheetExpandCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface?) {
        // The listener must be set only on a BottomSheetDialog, because any other dialog fails
        // this cast.
        val bottomSheetDialog = di as BottomSheetDialog
        // The Material sheet container exists once the dialog is showing, and the !! relies on
        // that.
        val frameLayout = bottomSheetDialog.findViewById<FrameLayout>(
            R.id.design_bottom_sheet
        )!!
        val bottomSheetBehavior: BottomSheetBehavior<FrameLayout> =
            BottomSheetBehavior.from(frameLayout)

        // The state is set before the callback is added, so this first expansion happens before
        // the callback is attached.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        bottomSheetBehavior.addBottomSheetCallback(
            BottomSheetExpandCallback(bottomSheetBehavior)
        )
    }
}
