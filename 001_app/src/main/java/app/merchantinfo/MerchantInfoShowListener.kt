/*
 * Once a bottom sheet dialog is shown, opens its sheet fully and attaches
 * MerchantInfoNonAtDialog's sheet callback to it.
 */
package app.merchantinfo

import android.content.DialogInterface
import android.widget.FrameLayout
import com.teltatix.app.R
import com.teltatix.app.home.dashboard.select_supplier.merchant_info.MerchantInfoNonAtDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class MerchantInfoShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        // Only a BottomSheetDialog works here; any other dialog makes this cast throw.
        val bottomSheet = (dialog as BottomSheetDialog).findViewById<FrameLayout>(
            R.id.design_bottom_sheet
        )
        // The !! throws if the dialog's layout has no design_bottom_sheet view.
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
        // Expanding here means the sheet opens at full height rather than its collapsed peek
        // height.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.addBottomSheetCallback(MerchantInfoNonAtDialog.SheetCallback(bottomSheetBehavior))
    }
}
