/*
 * Opens a list picker of three fixed tenor labels, tagged SELECT_DAY, when the tenor field is
 * tapped.
 */
package app.taldavik

import com.teltatix.app.R
import com.teltatix.app.stilib.custom.view.edittext.KycTierInputField
import com.teltatix.app.stilib.ui.activity.kyc.tier.ApplyForKycTierActivity
import com.teltatix.app.stilib.ui.dialog.spinner.ListPickerDialog

internal class TenorPickerListener(
    private val activity: ApplyForKycTierActivity
) : KycTierInputField.Listener {
    override fun onClick() {
        // The labels are passed as display text, and the other newInstance arguments are filled
        // the same way as in FacilityCodePickerListener.
        val options = listOf("7 Hari", "14 Hari", "30 Hari").toTypedArray()
        ListPickerDialog.newInstance(
            activity.getString(R.string.select_tenor),
            options,
            emptyArray(),
            "",
            0
        ).show(activity.supportFragmentManager, "SELECT_DAY")
    }
}
