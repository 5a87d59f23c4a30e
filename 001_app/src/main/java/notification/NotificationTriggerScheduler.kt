package notification

import android.content.Context
import com.teltatix.app.alarm.local_notification.NotificationTriggers
import com.teltatix.app.network.model.response.NotificationTriggersResponse
import prefs.AppPreferences

/**
 * Turns the server's notification triggers into local alarms: "INTERVAL" triggers repeat every
 * interval minutes, the others fire at their listed hours from their start date. Triggers with
 * notify off, or without a type or timing, are skipped.
 */
object NotificationTriggerScheduler {
    @JvmStatic
    fun schedule(preferences: AppPreferences, context: Context, response: NotificationTriggersResponse) {
        val triggers = NotificationTriggers(context)
        for (item in response.data.orEmpty().filterNotNull()) {
            val timing = item.timing ?: continue
            val type = item.type ?: continue
            if (item.notify != true) continue
            val mode = timing.mode.orEmpty()
            if (mode == "INTERVAL") {
                triggers.scheduleNotification(timing.interval ?: 0, timing.count ?: 0, type, item.url.orEmpty(), mode)
            } else {
                triggers.scheduleRepeatingNotifications(
                    timing.specificTime.orEmpty().filterNotNull(), item.startTime, type, item.url.orEmpty(), mode, timing.count ?: 0
                )
            }
        }
    }
}
