/*
 * Turns a location fix from the EDC loan screen into a DeviceLocationRequestSubmit tagged with the
 * transaction and request IDs, and posts it through the presenter's repository.
 */
package app.loan.edc

import android.location.Location
import app.location.LocationClient
import app.devicelocation.DeviceLocationSubmitCallback
import timber.log.Timber
import com.teltatix.app.stilib.data.model.request.DeviceLocationRequestSubmit
import com.teltatix.app.stilib.ui.activity.transaction.edc.confirmation.LoanEdcConfirmationActivity
import java.util.UUID

class LoanEdcLocationCallback(
    private val activity: LoanEdcConfirmationActivity,
    private val transactionId: String,
    private val requestId: UUID
) : LocationClient.LocationListener2 {
    override fun onLocationChanged(location: Location?) {
        // With no presenter on the activity, the fix is dropped without posting.
        activity.presenter?.let {
            // A null location still posts, with null latitude, longitude and accuracy; accuracy is
            // widened from Float to Double.
            val submit = DeviceLocationRequestSubmit(
                0,
                transactionId,
                "TRANSACTION",
                requestId.toString(),
                location?.latitude,
                location?.longitude,
                location?.accuracy?.toDouble()
            )
            val disposable = it.repository.postDeviceLocation(submit, DeviceLocationSubmitCallback())
            it.disposables.add(disposable)
        }
    }

    override fun onSecurityError() {
        Timber.d("Security Exception, no location available")
    }
}
