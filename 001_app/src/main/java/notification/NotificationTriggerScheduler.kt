package notification

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import com.teltatix.app.alarm.local_notification.NotificationBootReceiver
import com.teltatix.app.alarm.local_notification.NotificationTriggers
import com.teltatix.app.network.model.response.NotificationTriggersResponse
import prefs.AppPreferences

/**
 * Turns the server's notification triggers into local alarms. An INTERVAL trigger repeats every
 * `interval` minutes until `count` notifications were shown; any other mode fires daily at each
 * hour of `specificTime`, from `startTime` on. Triggers with notify false or without a type are
 * skipped. Scheduling enables the boot receiver that sets them again after a restart, which the end
 * of an earlier series disabled.
 */
object NotificationTriggerScheduler {

    @Suppress("UNUSED_PARAMETER")
    fun schedule(preferences: AppPreferences, context: Context, response: NotificationTriggersResponse) {
        val triggers = NotificationTriggers(context)
        response.data.orEmpty().filterNotNull().forEach { item ->
            val type = item.type
            if (item.notify != true || type == null) return@forEach
            val timing = item.timing
            val mode = timing?.mode.orEmpty()
            val count = timing?.count ?: 0
            if (mode == "INTERVAL") {
                val interval = timing?.interval ?: 0
                if (interval > 0) triggers.scheduleNotification(interval, count, type, item.url.orEmpty(), mode)
            } else {
                triggers.scheduleRepeatingNotifications(
                    timing?.specificTime.orEmpty().filterNotNull(), item.startTime, type, item.url.orEmpty(), mode, count
                )
            }
        }
        context.packageManager.setComponentEnabledSetting(
            ComponentName(context, NotificationBootReceiver::class.java),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
    }
}
