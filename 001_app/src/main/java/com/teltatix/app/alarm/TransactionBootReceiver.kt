/*
 * Handles each broadcast this receiver gets, using a countNotif counter that TransactionBroadcast
 * also updates in the same preferences. It reads the counter, stores it plus one, and compares the
 * value read before the increment with totalNotification. On a match it cancels any pending
 * TransactionBroadcast alarm and disables itself, so later boots no longer reach it. Otherwise,
 * only on BOOT_COMPLETED, it schedules the transaction alarm again with timesRepeatNotif.
 */
package com.teltatix.app.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import app.mapper.TransactionUtils
import alarm.receiver.TransactionBootReceiverBase
import androidx.core.app.PendingIntentCompat
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import prefs.AppPreferences

@AndroidEntryPoint
class TransactionBootReceiver : TransactionBootReceiverBase() {

    @Inject
    lateinit var preferences: AppPreferences

    override fun onReceive(context: Context, intent: Intent?) {
        super.onReceive(context, intent)
        val prefs = preferences.preferences
        val countNotif = prefs.getInt("countNotif", 0)
        prefs.edit().putInt("countNotif", countNotif + 1).apply()
        val maxNotif = prefs.getInt("totalNotification", 0)

        // With totalNotification 3, a receipt that reads countNotif 3 stops everything, while one
        // that reads 2 stores 3 and reschedules on boot; since only equality is tested, a count
        // already past the limit never matches.
        if (countNotif == maxNotif) {
            val mAlarmIntent = Intent(context, TransactionBroadcast::class.java)
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // FLAG_NO_CREATE returns null instead of creating a PendingIntent when none matches,
            // so cancel runs only for one that exists.
            val pending = PendingIntentCompat.getBroadcast(
                context,
                1000,
                mAlarmIntent,
                PendingIntent.FLAG_NO_CREATE,
                false
            )
            if (pending != null) {
                alarmManager.cancel(pending)
            }
            val receiver = ComponentName(context, TransactionBootReceiver::class.java)
            val pm: PackageManager = context.packageManager
            pm.setComponentEnabledSetting(
                receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )
        } else {
            if (intent != null && intent.action == "android.intent.action.BOOT_COMPLETED") {
                TransactionUtils.scheduleTransactionAlarm(
                    context = context, prefs.getInt(
                        "timesRepeatNotif",
                        0
                    )
                )
            }
        }

    }
}
