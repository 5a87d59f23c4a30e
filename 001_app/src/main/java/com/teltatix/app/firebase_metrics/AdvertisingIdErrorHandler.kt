/*
 * Turns any failure while fetching the advertising id into a null result for the listener.
 */
package com.teltatix.app.firebase_metrics

import devicedata.AdvertisingIdCallback

class AdvertisingIdErrorHandler(private val listener: AdvertisingIdCallback) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        listener.onAdvertisingIdReceived(null)
    }
}
