/*
 * Reacts to each sales-code edit on the fragment. A code made of SP- followed by one or more
 * letters or digits fixes the facility type and locks its picker; any other code clears and
 * unlocks the picker. It then sets salesCodeFilled and the supplier-signature notice, branching on
 * supplier eligibility, on whether the code is mandatory and on a stored experiment flag. The
 * fragment refreshes its request button after each flag change.
 */
package app.loanlimit

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.teltatix.app.R
import com.teltatix.app.stilib.ui.activity.kyc.regular.changelimit.regular.RegularLimitFragment
import java.util.regex.Pattern

class SalesCodeInputListener(private val fragment: RegularLimitFragment) : Function1<String, Unit> {

    override fun invoke(input: String) {
        // Case-sensitive full match, so "SP-A1" passes while "SP-" and "sp-A1" fail.
        val pattern = Pattern.compile("^SP-[a-zA-Z0-9]+$")
        val matcher = pattern.matcher(input)
        val isValid = matcher.matches()
        val textViewFacilityType = fragment.findViewCached(R.id.text_facility_type) as AppCompatTextView

        fragment.facilityTypeSelected = isValid

        // Runs again after salesCodeFilled is set below, so the final button state reflects both
        // flags.
        fragment.updateRequestButtonState()

        if (isValid) {
            textViewFacilityType.text = "LOCATRNL"
            (fragment.findViewCached(R.id.facility_type_layout) as LinearLayout).isClickable = false
            (fragment.findViewCached(R.id.facility_type_layout) as LinearLayout).isFocusableInTouchMode = false
            fragment.selectedFacilityType = "LOCATRNL"
        } else {
            // Clearing the text and making the picker clickable again lets the user choose a
            // facility, and the limit is recomputed for the fixed facility value.
            textViewFacilityType.text = ""
            (fragment.findViewCached(R.id.facility_type_layout) as LinearLayout).isClickable = true
            (fragment.findViewCached(R.id.facility_type_layout) as LinearLayout).isFocusableInTouchMode = true
            fragment.updateLimitForFacility("LOCATRNL")
        }

        // Only an eligible supplier with an optional code gets the facility picker shown or hidden
        // according to the input.
        if (fragment.supplierEligibleForSalesCode && !fragment.salesCodeMandatory) {

            (fragment.findViewCached(R.id.waitForSupplierSignature) as TextView).visibility =
                if (
                    textViewFacilityType.text == "LOCATRL" && input.isNotEmpty()
                ) View.VISIBLE
                else View.GONE

            // A missing preference reads as false. Once it is true, the picker's visibility is
            // left unchanged and only the filled flag follows the input.
            if (fragment.preferences.prefs.getBoolean("is_sales_experiment_ended", false)) {
                fragment.salesCodeFilled = input.isNotEmpty()
                fragment.updateRequestButtonState()
            } else if (input.isNotEmpty()) {
                (fragment.findViewCached(R.id.facility_type_layout) as LinearLayout).visibility = View.VISIBLE
                fragment.salesCodeFilled = true
                fragment.updateRequestButtonState()
            } else {
                (fragment.findViewCached(R.id.facility_type_layout) as LinearLayout).visibility = View.GONE
                fragment.salesCodeFilled = false
                fragment.updateRequestButtonState()
                fragment.updateLimitForFacility("LOCATRNL")
            }
        } else {
            // Here the filled flag simply follows whether any code was typed.
            fragment.salesCodeFilled = input.isNotEmpty()
            fragment.updateRequestButtonState()
            (fragment.findViewCached(R.id.waitForSupplierSignature) as TextView).visibility =
                if (
                    textViewFacilityType.text != "LOCATRL"
                ) View.GONE
                else View.VISIBLE
        }
    }

}
