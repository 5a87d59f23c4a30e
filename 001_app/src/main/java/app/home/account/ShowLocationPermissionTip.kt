/*
 * Shows a guide showcase dialog that points at the location permission row of the account
 * fragment, using a fixed title, message and styling. The tip-shown preference is saved before the
 * dialog appears. Because of this, confirming the dialog runs LocationPermissionCheck with the
 * flag already true, so it passes false to setRefreshing. The Long argument is ignored, and
 * nothing happens when the activity is null.
 */
package app.home.account

import android.app.Activity
import androidx.constraintlayout.widget.ConstraintLayout
import app.showcase.GuideShowcase
import com.teltatix.app.R
import com.teltatix.app.home.account.AccountFragment

class ShowLocationPermissionTip(
    private val activity: Activity?,
    private val fragment: AccountFragment
) : (Long?) -> Unit {
    override fun invoke(value: Long?) {
        val view =
            fragment.requireView().findViewById<ConstraintLayout>(R.id.cl_location_permission)
        val permissionCheck = LocationPermissionCheck(
            fragment
        )
        activity?.let {
            val builder = GuideShowcase.Builder(it)
            builder.title = "Aktifkan akses lokasi"
            builder.message =
                "Jika kamu ingin mengaktifkan akses lokasi, Kamu bisa mengakses menu ini."
            builder.target = view
            builder.alignment = 2
            builder.messageSize = 12
            builder.titleSize = 14
            builder.buttonText = it.getString(R.string.understand)
            builder.style = 2
            builder.callback = LocationPermissionDismissListener(permissionCheck)
            fragment.preferences.preferences.edit().putBoolean("hasBeenShownKey", true).apply()
            val dialog = builder.build()
            dialog.show()
        }
    }
}
