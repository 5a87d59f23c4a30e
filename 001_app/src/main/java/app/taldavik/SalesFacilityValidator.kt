/*
 * Reacts to each sales code edit by updating the facility field and the salesCodeFilled and
 * facilitySelected flags that gate the next button. A code matching the SP- pattern locks the
 * facility field to LOCATRNL. Any other text unlocks the facility field and clears it.
 */
package app.taldavik

import app.binding.ActivityApplyForKycBinding
import com.teltatix.app.stilib.ui.activity.kyc.tier.ApplyForKycTierActivity

internal class SalesFacilityValidator(
    private val activity:        ApplyForKycTierActivity,
    private val binding:         ActivityApplyForKycBinding,
    private val applicationType: String
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        // A sales code of the form SP-<alphanumerics> fixes the facility code to LOCATRNL
        val isValid = Regex("^SP-[a-zA-Z0-9]+$").matches(value)
        activity.facilitySelected.value = isValid
        with(binding.salesFacilityInputField) {
            if (isValid) {
                getEdittext()?.isEnabled = false
                setFieldText("LOCATRNL")
                activity.selectedFacilityCode = "LOCATRNL"
            } else {
                getEdittext()?.isEnabled = true
                clearFieldText()
            }
            // Any non-empty text counts as filled, even text that fails the pattern, such as ABC.
            activity.salesCodeFilled.value = value.isNotEmpty()
            // For types other than CA_REJECT and RENEW, an empty code hides the facility field and
            // resets facilitySelected, which undoes any earlier SP- match.
            if (applicationType != "CA_REJECT" && applicationType != "RENEW") {
                if (value.isNotEmpty()) {
                    visibility = android.view.View.VISIBLE
                } else {
                    visibility = android.view.View.GONE
                    clearFieldText()
                    activity.facilitySelected.value = false
                }
            }
        }
    }
}
