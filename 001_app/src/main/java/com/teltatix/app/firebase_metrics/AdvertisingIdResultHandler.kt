/*
 * Passes a fetched advertising id to the listener, or null when limitAdTracking is set, so a
 * limited id is never forwarded.
 */
package com.teltatix.app.firebase_metrics

import advertising.AdvertisingIdFetcher
import devicedata.AdvertisingIdCallback

class AdvertisingIdResultHandler(private val listener: AdvertisingIdCallback) :
    Function1<AdvertisingIdFetcher.Info, Unit> {
    override fun invoke(info: AdvertisingIdFetcher.Info) {
        if (info.limitAdTracking) {
            listener.onAdvertisingIdReceived(null)
        } else {
            listener.onAdvertisingIdReceived(info.id)
        }
    }
}
