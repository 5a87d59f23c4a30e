/*
 * Opens a list picker of fixed facility codes, tagged FACILITY_CODE, when the facility field is
 * tapped.
 */
package app.taldavik

import com.teltatix.app.R
import com.teltatix.app.stilib.custom.view.edittext.KycTierInputField
import com.teltatix.app.stilib.ui.activity.kyc.tier.ApplyForKycTierActivity
import com.teltatix.app.stilib.ui.dialog.spinner.ListPickerDialog

internal class FacilityCodePickerListener(
    private val activity: ApplyForKycTierActivity
) : KycTierInputField.Listener {
    override fun onClick() {
        // LOCATRNL is the same code that SalesFacilityValidator sets for sales codes that start
        // with SP-.
        val options = listOf("LOCATRL", "LOCATRNL", "LOCATRLBM").toTypedArray()
        ListPickerDialog.newInstance(
            activity.getString(R.string.facility_code),
            options,
            emptyArray(),
            "",
            0
        ).show(activity.supportFragmentManager, "FACILITY_CODE")
    }
}
