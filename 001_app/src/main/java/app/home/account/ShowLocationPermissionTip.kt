package app.home.account

import android.app.Activity
import androidx.constraintlayout.widget.ConstraintLayout
import app.showcase.ShowcaseDialog
import com.teltatix.app.R
import com.teltatix.app.home.account.AccountFragment

class ShowLocationPermissionTip(
    private val activity: Activity?,
    private val fragment: AccountFragment
) : (Long) -> Unit {
    /**
     * The Long argument is ignored; the tip is shown only when the activity is non-null.
     */
    override fun invoke(value: Long) {
        val view =
            fragment.findCachedViewById(R.id.cl_location_permission) as ConstraintLayout
        val permissionCheck = LocationPermissionCheck(
            fragment
        )
        activity?.let {
            val builder = ShowcaseDialog.Builder(it)
            builder.title = "Aktifkan akses lokasi"
            builder.description =
                "Jika kamu ingin mengaktifkan akses lokasi, Kamu bisa mengakses menu ini."
            builder.targetView = view
            builder.arrowPosition = 2
            builder.descriptionTextSize = 12
            builder.titleTextSize = 14
            builder.buttonText = it.getString(R.string.understand)
            builder.buttonStyle = 2
            // Confirming the dialog re-runs LocationPermissionCheck, which updates the tip's
            // visibility.
            builder.listener = LocationPermissionDismissListener(permissionCheck)
            builder.padding = 5
            builder.showOnce = true
            // Must match the key LocationPermissionCheck reads, or the tip stays visible after
            // being shown.
            builder.shownKey = "hasBeenShownKey"
            val dialog = builder.build()
            dialog.show()
        }
    }
}
