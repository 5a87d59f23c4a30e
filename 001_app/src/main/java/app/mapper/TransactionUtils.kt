/*
 * Holds helpers for formatting amounts, building note units and setting up a repeating broadcast
 * alarm. The alarm setup first looks for an existing pending intent with request code 1000. It
 * then disables the boot receiver, schedules the alarm and enables the receiver again.
 */
package app.mapper

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.SystemClock
import com.teltatix.app.alarm.TransactionBootReceiver
import com.teltatix.app.alarm.TransactionBroadcast
import com.teltatix.app.network.model.NoteUnitQuantity
import com.teltatix.app.network.model.TransactionUnitQuantity
import java.text.NumberFormat
import java.util.Calendar
import java.util.Locale
import intents.getBroadcastPendingIntent

object TransactionUtils {

    /**
     * Uses Indonesian grouping, so 1234567.5 prints as 1.234.567,5, and null prints as 0.
     */
    fun formatAmount(amount: Double?): String = NumberFormat.getNumberInstance(Locale("id")).format(amount ?: 0.0)

    fun String.appendLineTo(builder: StringBuilder) {
        builder.append(this)
        builder.append('\n')
    }

    /**
     * Arguments are positional: id fills two slots, and quantity appears once defaulted to 0 and
     * once as given, possibly null.
     */
    fun TransactionUnitQuantity.toNoteUnitQuantity() = NoteUnitQuantity(
        id,
        unit,
        id,
        quantity ?: 0,
        buyPrice,
        null,
        conversionFactor,
        null,
        quantity,
        true,
    )

    fun scheduleTransactionAlarm(context: Context, minutes: Int) {
        // Returns early when the FLAG_NO_CREATE lookup for request code 1000 returns a pending
        // intent, so nothing below runs in that case.
        if (context.getBroadcastPendingIntent(
                1000,
                Intent(context, TransactionBroadcast::class.java),
                PendingIntent.FLAG_NO_CREATE
            ) != null
        ) {
            return
        }

        val intent = Intent(context, TransactionBroadcast::class.java)

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        context.getBroadcastPendingIntent(1000, intent, PendingIntent.FLAG_NO_CREATE)
            ?.let { alarmManager.cancel(it) }

        val receiver = ComponentName(context, TransactionBootReceiver::class.java)

        // The boot receiver stays disabled while the alarm is set and is enabled again once it is
        // scheduled.
        context.packageManager.setComponentEnabledSetting(
            receiver,
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        val manager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        val pendingIntent = context.getBroadcastPendingIntent(
            1000,
            Intent(context, TransactionBroadcast::class.java),
            0
        )

        val calendar: Calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, minutes)
        }

        pendingIntent?.let {
            // The first firing and the interval both come from minutes converted to milliseconds.
            // So 15 gives 900000 ms after the current elapsed time, then roughly every 900000 ms.
            // Timing is inexact and wakes the device.
            manager.setInexactRepeating(
                AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + (minutes * 60 * 1000).toLong(),
                (minutes * 60 * 1000).toLong(),
                it,
            )
        }

        val boot = ComponentName(context, TransactionBootReceiver::class.java)

        context.packageManager.setComponentEnabledSetting(
            boot,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
    }

    /** Maps a zero-based index in 0..5 to its one-based value; any other index gives 1. */
    fun Int.toOneBased(): Int {
        val values = intArrayOf(1, 2, 3, 4, 5, 6)

        // Walks the values 1 to 6 and returns the first one whose zero-based index equals the
        // receiver, so 3 gives 4.
        for (i in 0 until 6) {
            val value = values[i]
            val index = value - 1

            if (value == 0) {
                throw NullPointerException()
            }

            if (index == this) {
                return value
            }
        }

        return 1
    }
}
