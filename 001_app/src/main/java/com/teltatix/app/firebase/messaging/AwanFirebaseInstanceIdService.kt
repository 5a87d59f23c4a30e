/*
 * Forwards every new messaging token to an FcmTokenUpdater built in onCreate from the injected
 * preferences and network gateway. Because the updater is a lateinit field, onCreate must run
 * before onNewToken or the call throws.
 */
package com.teltatix.app.firebase.messaging

import dagger.hilt.android.AndroidEntryPoint
import app.fcm.FcmTokenUpdater
import app.fcm.InstanceIdServiceBase
import javax.inject.Inject
import app.callbacks.NetworkGateway
import prefs.AppPreferences

@AndroidEntryPoint
class AwanFirebaseInstanceIdService : InstanceIdServiceBase() {

    @Inject
    lateinit var preferences: AppPreferences

    @Inject
    lateinit var apiService: NetworkGateway

    private lateinit var fcmTokenUpdater: FcmTokenUpdater

    override fun onCreate() {
        super.onCreate()
        fcmTokenUpdater = FcmTokenUpdater(preferences, apiService)
    }

    override fun onNewToken(token: String) {
        fcmTokenUpdater.updateFcmToken(token)
    }
}
