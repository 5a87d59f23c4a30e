/*
 * On a location result, builds a device-location submission for this user and request id, tagged
 * "OO_ORDER_PLACEMENT", and hands it to the activity's presenter; nothing happens when the
 * presenter is null.
 */
package app.clicklisteners

import android.location.Location
import app.lambdas.LocationFetcher
import com.teltatix.app.home.cart.payment_method.PaymentMethodOnlineOrderActivity
import com.teltatix.app.network.model.request.DeviceLocationRequestSubmit
import java.util.UUID

class LocationCallback(
    val activity: PaymentMethodOnlineOrderActivity,
    val userId: String,
    val requestId: UUID
) : LocationFetcher.LocationResultListener {
    override fun onLocationFound(location: Location?) {
        activity.presenter?.let {
            // A null location still submits, with latitude, longitude and accuracy all null;
            // accuracy is widened from Float to Double.
            it.submitDeviceLocation(
                DeviceLocationRequestSubmit(
                    0,
                    userId,
                    "OO_ORDER_PLACEMENT",
                    requestId.toString(),
                    location?.latitude,
                    location?.longitude,
                    location?.accuracy?.toDouble()
                )
            )
        }
        // upload location to server
    }

}
