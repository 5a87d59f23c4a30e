/*
 * Turns each incoming push message into a notification that opens SplashActivity. It reads title,
 * message, type and url from the data payload. A TRX_HANDSHAKE type also schedules a transaction
 * alarm, saves its text and link to preferences, and posts an ongoing notification. On Android O
 * and later it creates the shared Default channel with a custom sound and vibrates the device
 * directly. Last, it tracks a Clicked Notification event in Mixpanel when the feature flag
 * callback reports true.
 */
package com.teltatix.app.firebase.messaging

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.core.app.NotificationCompat
import androidx.core.app.PendingIntentCompat
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.teltatix.app.BuildConfig
import com.teltatix.app.R
import com.teltatix.app.network.model.EventTrackerModel
import com.teltatix.app.splash.SplashActivity
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import app.fcm.MessagingServiceBase
import featureflag.FeatureFlagConfig
import javax.inject.Inject
import prefs.AppPreferences
import app.mapper.TransactionUtils

@AndroidEntryPoint
class AwanFirebaseMessagingService : MessagingServiceBase() {

    @Inject
    lateinit var preferences: AppPreferences

    @Inject
    lateinit var featureFlag: FeatureFlagConfig

    override fun onCreate() {
        super.onCreate()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        val title = data?.get("title")
        val message = data?.get("message")
        val type = data?.get("type")
        val notificationLink = data?.get("url")
        // With CLEAR_TOP and the url extra, the splash screen receives the tapped message's link,
        // which is null when the payload has no url key.
        val resultIntent = Intent(this, SplashActivity::class.java)
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        resultIntent.putExtra("url", notificationLink)
        // Current millis cut to Int gives each message its own id, so a new one does not replace
        // an older one; as the request code it keeps each message's own link behind its tap.
        val notificationId = System.currentTimeMillis().toInt()

        // FLAG_UPDATE_CURRENT replaces extras on a matching pending intent, and the false argument
        // makes it immutable.
        val pi = PendingIntentCompat.getActivity(
            this,
            notificationId,
            resultIntent,
            PendingIntent.FLAG_UPDATE_CURRENT,
            false
        )
        when (type) {
            "TRX_HANDSHAKE" -> {
                // The alarm gets the stored timesRepeatNotif count, which reads as 0 when the key
                // was never saved.
                TransactionUtils.scheduleTransactionAlarm(
                    this,
                    this.preferences.preferences.getInt("timesRepeatNotif", 0)
                )
                // These keys hold only the latest handshake's text and link, because each new
                // handshake message overwrites them; apply writes them asynchronously.
                this.preferences.preferences.edit().putString("transactionNotifTitle", title).apply()
                this.preferences.preferences.edit().putString("tansactionNotifMessage", message).apply()
                this.preferences.preferences.edit().putString("transactionNotifLink", notificationLink).apply()
                // countNotif is reset to 0 on every handshake message.
                0.let {
                    this.preferences.preferences.edit().putInt("countNotif", it).apply()
                }
            }
            else -> {

            }
        }
        // Builds an android.resource URI from the package name and the raw resource id, the form
        // that the channel and the builder accept as a sound.
        val sound: Uri = Uri.parse(
            (ContentResolver.SCHEME_ANDROID_RESOURCE + "://").toString() + this.packageName + "/" + R.raw.sound_notification_at
        )
        // Timings are in milliseconds and alternate off and on from the start: wait 1000, vibrate
        // 1000, pause 1000, vibrate 1000, pause 1000.
        val pattern = longArrayOf(1000, 1000, 1000, 1000, 1000)
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // From O onward the channel owns the sound. Once a channel with id Default exists,
        // creating it again on later messages leaves its sound and importance unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val attribute = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_ALARM)
                .build()
            val notificationChannel = NotificationChannel(
                "Default", "Default channel", NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationChannel.setSound(sound, attribute)
            notificationChannel.enableLights(true)
            notificationManager.createNotificationChannel(notificationChannel)
            val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // Repeat index -1 plays the pattern once, separately from any vibration the
            // notification itself triggers.
            vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1))
        }
        // This is null when the message carries no notification payload, which leaves the big text
        // empty in both branches below.
        val notification = remoteMessage.notification
        when (type) {
            "TRX_HANDSHAKE" -> {
                val builder: NotificationCompat.Builder = NotificationCompat.Builder(
                    this,
                    "Default"
                )
                builder.setSmallIcon(R.drawable.ic_in_app_noti)
                builder.setContentTitle(title)
                builder.setContentText(message)
                builder.setAutoCancel(true)
                // Ongoing stops the handshake notification from being swiped away, while
                // auto-cancel still removes it once it is tapped.
                builder.setOngoing(true)
                builder.setSound(sound)
                builder.setVibrate(pattern)
                builder.setContentIntent(pi)
                builder.setWhen(System.currentTimeMillis())
                val style = NotificationCompat.BigTextStyle()
                style.bigText(notification?.body)
                builder.setStyle(style)
                notificationManager.notify(notificationId, builder.build())
            }
            else -> {
                val builder: NotificationCompat.Builder = NotificationCompat.Builder(
                    this,
                    "Default"
                )
                builder.setSmallIcon(R.drawable.ic_in_app_noti)
                builder.setContentTitle(title)
                builder.setContentText(message)
                builder.setSound(sound)
                builder.setAutoCancel(true)
                builder.setOngoing(false)
                builder.setVibrate(pattern)
                builder.setContentIntent(pi)
                builder.setWhen(System.currentTimeMillis())
                val style = NotificationCompat.BigTextStyle()
                style.bigText(notification?.body)
                builder.setStyle(style)
                notificationManager.notify(notificationId, builder.build())
            }
        }
        featureFlag.mixPanel(
            null
        ) { status: Boolean ->
            if (status) {
                val sender: MixpanelAPI = MixpanelAPI.getInstance(this, BuildConfig.MIXPANEL_TOKEN, true)
                val list = ArrayList<String>()
                list.clear()
                list.add("sign_up")
                val eventName = EventTrackerModel(
                    "Clicked Notification",
                    list,
                    "anypush notification",
                    EventTrackerModel.Properties(
                        merchantId = preferences.getLoginMerchantId(),
                        gaId = preferences.getGaId()
                    )
                ).eventName
                // The event is sent only when the user has not opted out in Mixpanel, and it
                // carries no extra properties.
                if (!sender.hasOptedOutTracking()) {
                    sender.track(eventName, null)
                }
            }
        }
    }
}
