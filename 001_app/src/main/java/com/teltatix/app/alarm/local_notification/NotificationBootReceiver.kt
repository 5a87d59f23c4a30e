/*
 * When the device finishes booting, this receiver reads the notification trigger JSON saved in
 * preferences and passes it to NotificationTriggerScheduler, which schedules those triggers again.
 */
package com.teltatix.app.alarm.local_notification

import app.notification2.BootReceiverBase
import android.content.Context
import android.content.Intent
import com.teltatix.app.network.model.response.NotificationTriggersResponse
import dagger.hilt.android.AndroidEntryPoint
import prefs.AppPreferences
import com.google.gson.Gson
import notification.NotificationTriggerScheduler
import javax.inject.Inject

@AndroidEntryPoint
class NotificationBootReceiver : BootReceiverBase() {

    @Inject
    lateinit var preferences: AppPreferences

    override fun onReceive(context: Context, intent: Intent?) {
        super.onReceive(context, intent)

        val jsonSerializer = Gson()
        val preferencesManager = preferences
        // A missing key falls back to the default string, which is parsed like any stored value.
        val triggersJson = preferencesManager.preferences.getString("notificationTriggers", "")

        // Any exception thrown while parsing becomes null, so malformed JSON skips rescheduling
        // instead of crashing the receiver.
        val triggers = runCatching {
            jsonSerializer.fromJson(
                triggersJson,
                NotificationTriggersResponse::class.java
            )
        }.getOrNull()

        // super.onReceive runs for every intent, but triggers are rescheduled only for the
        // boot-completed action and only when parsing produced an object.
        if (triggers != null && intent?.action == Intent.ACTION_BOOT_COMPLETED) {
            // Reschedule the stored notification triggers after a device restart
            NotificationTriggerScheduler.schedule(preferencesManager, context, triggers)
        }
    }

}
