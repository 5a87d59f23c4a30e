package app.loan.edc

import android.location.Location
import app.location.LocationClient
import app.tracking.DeviceLocationSubmitCallback
import com.teltatix.app.stilib.data.model.request.DeviceLocationRequestSubmit
import com.teltatix.app.stilib.ui.activity.transaction.edc.confirmation.LoanEdcConfirmationActivity
import java.util.UUID

class LoanEdcLocationCallback(
    private val activity: LoanEdcConfirmationActivity,
    private val transactionId: String,
    private val requestId: UUID
) : LocationClient.LocationListener2 {
    /**
     * Nothing is submitted while the activity has no presenter. A null location is still
     * submitted, with null coordinates and accuracy.
     */
    override fun onLocationResult(location: Location?) {
        activity.presenter?.let {
            val submit = DeviceLocationRequestSubmit(
                0,
                transactionId,
                "TRANSACTION",
                requestId.toString(),
                location?.latitude,
                location?.longitude,
                location?.accuracy?.toDouble()
            )
            val disposable = it.repository.submitDeviceLocation(submit, DeviceLocationSubmitCallback())
            it.disposables.a(disposable)
        }
    }

    override fun onLocationUnavailable() {
        // No location request is submitted in this case.
        b10.a_2.a.c("Security Exception, no location available")
    }
}
