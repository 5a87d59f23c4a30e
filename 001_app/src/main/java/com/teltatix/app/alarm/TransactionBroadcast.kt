/*
 * Posts the transaction notification each time its alarm fires, sharing the countNotif counter
 * with TransactionBootReceiver. It bumps the counter, sets up the channel and vibrates on API 26
 * and above, reads the message and link from preferences, and builds a tap intent that opens
 * SplashActivity with the link as the url extra. When the count read before the increment equals
 * totalNotification, it also cancels the alarm and disables the boot receiver. It still posts this
 * final notification.
 */
package com.teltatix.app.alarm

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import alarm.receiver.TransactionBroadcastBase
import androidx.core.app.NotificationCompat
import androidx.core.app.PendingIntentCompat
import com.teltatix.app.R
import com.teltatix.app.splash.SplashActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import prefs.AppPreferences

@AndroidEntryPoint
class TransactionBroadcast : TransactionBroadcastBase() {

    @Inject
    lateinit var preferences: AppPreferences

    override fun onReceive(context: Context, intent: Intent?) {
        super.onReceive(context, intent)

        val prefs = preferences.preferences
        val countNotif = prefs.getInt("countNotif", 0)

        prefs.edit().putInt("countNotif", countNotif + 1).apply()

        val soundUri = Uri.parse("android.resource://" + context.packageName + "/" + R.raw.sound_notification_at)

        // Waveform timings alternate off and on, starting with off, so this is 1 s off, 1 s on, 1
        // s off, 1 s on, 1 s off; repeat index -1 plays it once.
        val pattern = longArrayOf(
                1000, 1000, 1000, 1000, 1000
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val audioAttributes = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
            // Creating a channel whose ID already exists does not reset its sound or vibration, so
            // the settings here take effect only the first time the channel is created.
            val mChannel = NotificationChannel("Transaction", "notification_transaction", NotificationManager.IMPORTANCE_DEFAULT)
            mChannel.description = "notification handshake"
            mChannel.setSound(soundUri, audioAttributes)
            mChannel.enableLights(true)
            mChannel.enableVibration(true)
            context.getSystemService(NotificationManager::class.java).createNotificationChannel(mChannel)
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1))
        }

        prefs.getString("transactionNotifTitle", "")
        val subtitle =
                prefs.getString("tansactionNotifMessage", "") ?: ""

        val url = prefs.getString("transactionNotifLink", "") ?: ""

        val mIntent = Intent(context, SplashActivity::class.java)
        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        mIntent.putExtra("url", url)
        // Request code 1000 with FLAG_UPDATE_CURRENT reuses a matching PendingIntent and replaces
        // its extras, so a tap carries the latest link; the result is nullable, and the stop block
        // below runs only when it is not null.
        val pendingIntent = PendingIntentCompat.getActivity(context, 1000, mIntent, PendingIntent.FLAG_UPDATE_CURRENT, false)

        val notifBuilder: NotificationCompat.Builder
        val maxNotif = prefs.getInt("totalNotification", 0)
        // The value read before this run's increment is compared, so with totalNotification 2 the
        // third firing, which reads 2, stops the alarm. The broadcast PendingIntent is looked up
        // with FLAG_NO_CREATE, as in TransactionBootReceiver, and then the boot receiver is
        // disabled so that it cannot reschedule after a reboot.
        if (countNotif == maxNotif) {
            val alarmManager = context
                    .getSystemService(Context.ALARM_SERVICE) as AlarmManager
            if (pendingIntent != null) {
                alarmManager.cancel(pendingIntent)
                val mAlarmIntent = Intent(context, TransactionBroadcast::class.java)
                val alarmManager1 = context
                        .getSystemService(Context.ALARM_SERVICE) as AlarmManager
                val pending = PendingIntentCompat.getBroadcast(
                        context,
                        1000,
                        mAlarmIntent,
                        PendingIntent.FLAG_NO_CREATE,
                        false
                )
                if (pending != null) {
                    alarmManager1.cancel(pending)
                }

                val receiver = ComponentName(context, TransactionBootReceiver::class.java)
                val pm: PackageManager = context.packageManager
                pm.setComponentEnabledSetting(
                        receiver,
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP
                )
            }
        }
        // Both branches build the same notification. Below API 26, soundUri is also passed to the
        // builder, since no channel carries it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This ID must match the channel created above for the notification to use that
            // channel's sound and importance on API 26 and above.
            notifBuilder = NotificationCompat.Builder(context, "Transaction")
            notifBuilder.setSmallIcon(R.drawable.ic_logo_teltatix_notification)
            notifBuilder.setContentTitle(
                context.getString(R.string.text_title_notification_internal_hanshake_edc))
            notifBuilder.setContentText(subtitle)

            notifBuilder.setAutoCancel(true)
            notifBuilder.setContentIntent(pendingIntent)
            notifBuilder.setVibrate(pattern)
            notifBuilder.setWhen(System.currentTimeMillis())

            val bitmapStyle = NotificationCompat.BigTextStyle()
            bitmapStyle.setSummaryText("")
            notifBuilder.setStyle(bitmapStyle)
        } else {
            notifBuilder = NotificationCompat.Builder(context, "Default")
            notifBuilder.setSmallIcon(R.drawable.ic_logo_teltatix_notification)

            notifBuilder.setContentTitle(
                context.getString(R.string.text_title_notification_internal_hanshake_edc))
            notifBuilder.setContentText(subtitle)

            notifBuilder.setSound(soundUri)
            notifBuilder.setAutoCancel(true)
            notifBuilder.setContentIntent(pendingIntent)
            notifBuilder.setVibrate(pattern)
            notifBuilder.setWhen(System.currentTimeMillis())

            val bitmapStyle = NotificationCompat.BigTextStyle()
            bitmapStyle.setSummaryText("")
            notifBuilder.setStyle(bitmapStyle)

        }
        val notification: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A fixed ID means each firing replaces the previous notification instead of stacking.
        val id = 1
        notification.notify(id, notifBuilder.build())
    }
}
