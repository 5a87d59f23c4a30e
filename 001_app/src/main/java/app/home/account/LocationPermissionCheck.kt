/*
 * Passes true to setRefreshing only on Android Q or later, when location permission is missing and
 * the tip-shown flag is unset. Below Q it always passes false.
 */
package app.home.account

import android.os.Build
import com.teltatix.app.home.account.AccountFragment

class LocationPermissionCheck(private val fragment: AccountFragment) : () -> Unit {
    override fun invoke() {
        fragment.apply {
            homeCallback.setRefreshing(!(if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) true else hasLocationPermission())
                    && !preferences.preferences
                .getBoolean("hasBeenShownKey", false))
        }
    }
}
