package advertising

import android.content.Context
import app.lambdas.AdvertisingIdClient
import app.location.DeviceLocation
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Looks up the device's advertising id off the main thread and hands it to a callback; also holds
 * the location client that the app-launch location event reads.
 */
class AdIdProvider(val context: Context) {

    interface AdIdCallback {
        fun onAdId(adId: String?)
    }

    interface LocationCallback {
        fun onLocation(location: DeviceLocation?)
    }

    val disposables = CompositeDisposable()

    val locationClient: FusedLocationProviderClient by lazy { LocationServices.getFusedLocationProviderClient(context) }

    /** A failed look-up (no Play services, no id) reports null. */
    fun fetchAdId(callback: AdIdCallback) {
        disposables.add(
            Single.fromCallable { AdvertisingIdClient.getAdvertisingIdInfo(context) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ callback.onAdId(it.id) }, { callback.onAdId(null) })
        )
    }
}
