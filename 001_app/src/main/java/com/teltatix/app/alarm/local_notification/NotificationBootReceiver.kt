package com.teltatix.app.alarm.local_notification

import app.notification2.BootReceiverBase
import android.content.Context
import android.content.Intent
import colors.NotificationScheduler
import com.teltatix.app.network.model.response.NotificationTriggersResponse
import dagger.hilt.android.AndroidEntryPoint
import prefs.AppPreferences
import serialization.JsonSerializer
import javax.inject.Inject

@AndroidEntryPoint
class NotificationBootReceiver : BootReceiverBase() {

    @Inject
    lateinit var preferencesManager: AppPreferences

    override fun onReceive(context: Context, intent: Intent?) {
        super.onReceive(context, intent)

        val jsonSerializer = JsonSerializer()
        val preferencesManager = preferencesManager
        // A missing key yields an empty string, which gives no parseable triggers, so nothing is
        // rescheduled.
        val triggersJson = preferencesManager.preferences.getString("notificationTriggers", "")

        // Malformed stored JSON is swallowed here so a bad saved value skips rescheduling instead
        // of crashing the receiver at boot.
        val triggers = runCatching {
            jsonSerializer.fromJson(
                NotificationTriggersResponse::class.java,
                triggersJson
            )
        }.getOrNull()

        // Only the boot broadcast reschedules; any other action reaching this receiver is ignored.
        if (triggers != null && intent?.action == Intent.ACTION_BOOT_COMPLETED) {
            // Reschedule the stored notification triggers after a device restart
            NotificationScheduler.schedule(preferencesManager, context, triggers)
        }
    }

}
