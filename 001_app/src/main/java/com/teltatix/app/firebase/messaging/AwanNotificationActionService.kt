/*
 * Opens HomeActivity in a new task for intents whose notificationType extra is kycNotification or
 * verificationNotification, and ignores every other intent. For each type, a screen-on preference
 * stops handling when that screen is already showing. A filled preference then decides whether the
 * type is passed on to HomeActivity as an extra.
 */
package com.teltatix.app.firebase.messaging

import android.content.Intent
import com.teltatix.app.home.HomeActivity
import dagger.hilt.android.AndroidEntryPoint
import app.fcm.NotificationActionServiceBase
import javax.inject.Inject
import prefs.AppPreferences

@AndroidEntryPoint
class AwanNotificationActionService : NotificationActionServiceBase(
    AwanNotificationActionService::class.simpleName
) {

    @Inject
    lateinit var preferences: AppPreferences

    override fun onCreate() {
        super.onCreate()
    }

    override fun onHandleIntent(intent: Intent?) {
        // A null intent, or one without the extra, ends handling with no activity started.
        if (intent == null || !intent.hasExtra("notificationType")) {
            return
        }
        when (intent.getStringExtra("notificationType")) {
            "kycNotification" -> {
                // Missing flags read as false, so by default the screen counts as not showing and
                // the form as not filled.
                if (preferences.preferences.getBoolean("kycScreenOn", false)) {
                    return
                }
                if (!preferences.preferences.getBoolean("kycFilled", false)) {
                    // NEW_TASK is required because the activity is started from a service context
                    // rather than from an activity.
                    startActivity(
                        Intent(applicationContext, HomeActivity::class.java)
                            .putExtra("notificationType", "kycNotification")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                } else {
                    startActivity(
                        Intent(
                            applicationContext,
                            HomeActivity::class.java
                        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
            }
            "verificationNotification" -> {
                if (preferences.preferences.getBoolean("verificationScreenOn", false)) {
                    return
                }
                if (!preferences.preferences.getBoolean("verificationFilled", false)) {
                    startActivity(
                        Intent(applicationContext, HomeActivity::class.java)
                            .putExtra("notificationType", "verificationNotification")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                } else {
                    // Once verification is filled, HomeActivity opens with no notificationType
                    // extra.
                    startActivity(
                        Intent(
                            applicationContext,
                            HomeActivity::class.java
                        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
            }
            else -> {
                return
            }
        }
    }
}
