/*
 * Turns each location update into a device-location submission tagged "TRANSACTION", carrying the
 * reference and request ids. It is posted through the presenter's public repository, and the
 * returned disposable is added to the presenter's disposables. Security errors are only logged.
 */
package app.pririvik

import android.location.Location
import app.devicelocation.DeviceLocationSubmitCallback
import app.location.LocationClient
import logging.AppLog
import com.teltatix.app.stilib.data.model.request.DeviceLocationRequestSubmit
import com.teltatix.app.stilib.ui.activity.transaction.pririvik.PririVikLoanTransactionActivity
import java.util.UUID

class LocationReceiver(
    private val activity: PririVikLoanTransactionActivity,
    private val referenceId: String,
    private val requestId: UUID
) : LocationClient.LocationListener2 {
    override fun onLocationChanged(location: Location?) {
        val presenter = activity.presenter
        // If the activity has no presenter, the update is dropped and nothing is queued.
        if (presenter != null) {
            // A null location still submits, with null latitude, longitude and accuracy.
            val submit = DeviceLocationRequestSubmit(
                0,
                referenceId,
                "TRANSACTION",
                requestId.toString(),
                location?.latitude,
                location?.longitude,
                location?.accuracy?.toDouble()
            )
            val disposable = presenter.repository.postDeviceLocation(submit, DeviceLocationSubmitCallback())
            presenter.disposables.add(disposable)
        }
    }

    override fun onSecurityError() {
        AppLog.log("Security Exception, no location available")
    }
}
