/*
 * Given a new facility code, shows the facility group only when the code is non-empty. Shows the
 * supplier-signature notice only when the type text also equals LOCATRL. Then refreshes the submit
 * button state.
 */
package app.kyc.origination

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.teltatix.app.R
import com.teltatix.app.stilib.ui.activity.kyc.regular.renewal.BridaBexActivity

class FacilityVisibilityUpdater(private val activity: BridaBexActivity) : (String) -> Unit {
    override fun invoke(newFacilityCode: String) {
        activity.findViewById<Group>(R.id.facilitiesTypeGroup).visibility =
            if (newFacilityCode.length > 0) View.VISIBLE else View.GONE

        activity.findViewById<TextView>(R.id.waitForSupplierSignature).visibility =
            if (activity.findViewById<TextView>(R.id.facilitiesTypeTextView).text == "LOCATRL" && newFacilityCode.length > 0)
                View.VISIBLE else View.GONE

        activity.updateSubmitButtonState()
    }
}
