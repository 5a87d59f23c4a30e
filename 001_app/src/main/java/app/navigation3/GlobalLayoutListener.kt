package app.navigation3

import android.view.View
import android.view.ViewTreeObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.teltatix.app.stilib.ui.dialog.permission.ForegroundLocationDialog

/**
 * Once the dialog's bottom sheet is laid out, opens it fully at the screen's height.
 */
class GlobalLayoutListener(private val dialog: ForegroundLocationDialog) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val sheet = dialog.dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        BottomSheetBehavior.from(sheet).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            peekHeight = dialog.resources.displayMetrics.heightPixels
        }
    }
}
