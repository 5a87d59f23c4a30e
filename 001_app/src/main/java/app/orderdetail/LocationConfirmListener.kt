/*
 * Receives the location fetched after a delivery is confirmed and posts it as a
 * DeviceLocationRequestSubmit tagged OO_RECEIVED_CONFIRMED, with the orderCode and requestId given
 * when it was built. Nothing is sent when the activity has no presenter.
 */
package app.orderdetail

import android.location.Location
import app.lambdas.LocationFetcher
import com.teltatix.app.home.order_detail.OrderDetailsActivity
import com.teltatix.app.network.model.request.DeviceLocationRequestSubmit
import java.util.UUID

class LocationConfirmListener(
    val activity: OrderDetailsActivity,
    val orderCode: String,
    val requestId: UUID
) : LocationFetcher.LocationResultListener {
    override fun onLocationFound(location: Location?) {
        val presenter = activity.presenter
        if (presenter != null) {
            // A null location still produces a report, with null latitude, longitude and accuracy.
            // Accuracy is widened from Float to Double.
            val submit = DeviceLocationRequestSubmit(
                0,
                orderCode,
                "OO_RECEIVED_CONFIRMED",
                requestId.toString(),
                location?.latitude,
                location?.longitude,
                location?.accuracy?.toDouble()
            )
            val disposable = presenter.repository.postDeviceLocation(submit, AwanResponseCallback(presenter))
            presenter.disposables.add(disposable)
        }
    }
}
