/*
 * Obtains the device's last known location for a listener. buildApiClient creates and connects a
 * Google API client with this object as its callbacks; once connected, the fused location provider
 * is asked for the last location, and onComplete forwards a found location to the listener. A
 * failed connection triggers one rebuild, and the retry allowance returns after the next
 * successful connection.
 */
package app.map

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Bundle
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

internal class LocationProvider(
    val context: Context
) : GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener,
    OnCompleteListener<Location> {

    var apiClient: GoogleApiClient? = null
    var locationRequest: LocationRequest? = null
    var listener: LocationProviderListener? = null
    /**
     * Stops endless rebuilds: set on the first failure, cleared in onConnected.
     */
    private var retried = false

    override fun onConnected(connectionHint: Bundle?) {
        retried = false
        requestLocationUpdates()
    }

    /**
     * A failure builds and connects a new client, replacing apiClient, once until the next
     * successful connection.
     */
    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        if (retried) {
            return
        }
        retried = true
        buildApiClient()
    }

    override fun onConnectionSuspended(cause: Int) {
    }

    @SuppressLint("MissingPermission")
    fun requestLocationUpdates() {
        // Nothing is requested until buildApiClient has run, even though the lookup below does not
        // use apiClient itself.
        if (apiClient == null) {
            return
        }
        LocationServices.getFusedLocationProviderClient(context)
            .lastLocation
            .addOnCompleteListener(this)
    }

    fun buildApiClient() {
        val builder = GoogleApiClient.Builder(context)
        builder.addConnectionCallbacks(this)
        builder.addOnConnectionFailedListener(this)
        builder.addApi(LocationServices.API)
        apiClient = builder.build()
        apiClient?.connect()
    }

    override fun onComplete(task: Task<Location>) {
        // Failed tasks and a null location are dropped without telling the listener, so it only
        // hears of a real location.
        if (task.isSuccessful) {
            val lastLocation = task.result
            if (lastLocation != null) {
                listener?.onLocationChanged(lastLocation)
            }
        }
    }

    interface LocationProviderListener {
        fun onResolutionRequired(pendingResult: com.google.android.gms.common.api.PendingResult<com.google.android.gms.location.LocationSettingsResult>)
        fun onLocationChanged(location: Location)
    }
}
