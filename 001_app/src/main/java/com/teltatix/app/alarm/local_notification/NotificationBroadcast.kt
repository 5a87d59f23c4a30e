/*
 * Each delivered alarm posts one local notification and keeps a set of preference counters that
 * decide when a repeating series ends. On each call it takes the next request code from
 * preferences and uses it as both the PendingIntent request code and the notification id. It may
 * record an analytics event if the feature flag allows it. On API 26 and above it registers the
 * "Default" channel, and it hands a copy of the notification to a background task that writes it
 * to the local database. In INTERVAL mode, once the counter for the alarm's type reaches
 * contNotif, it cancels that type's stored alarms and disables the boot receiver.
 */
package com.teltatix.app.alarm.local_notification

import app.notification2.BroadcastReceiverBase
import android.app.AlarmManager

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.PendingIntentCompat
import com.teltatix.app.BuildConfig
import com.teltatix.app.R
import com.teltatix.app.network.model.EventTrackerModel
import com.teltatix.app.network.model.NotificationEntities
import com.teltatix.app.room.database.LocalDatabase
import com.teltatix.app.splash.SplashActivity
import dagger.hilt.android.AndroidEntryPoint
import prefs.AppPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mixpanel.android.mpmetrics.MixpanelAPI
import featureflag.FeatureFlagConfig
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class NotificationBroadcast : BroadcastReceiverBase() {
    /**
     * Supplies the SharedPreferences that hold the request code, the counters and the stored
     * request-code lists, plus the merchant id sent with analytics.
     */
    @Inject
    lateinit var preferences: AppPreferences

    /**
     * Decides, through a callback, whether the analytics event is sent.
     */
    @Inject
    lateinit var featureFlagConfig: FeatureFlagConfig
    override fun onReceive(context: Context, intent: Intent?) {
        super.onReceive(context, intent)
        val preferenceManager = preferences.preferences
        // The stored code is used for this notification and the next one is saved for later. For
        // example, a stored 5 gives id 5 and leaves 6. Distinct codes keep earlier notifications
        // and PendingIntents from being replaced. Int addition wraps to a negative value after
        // Int.MAX_VALUE.
        val requestCode = preferenceManager.getInt("keyRequestCode", defaultRequestCode)
        // apply writes to disk asynchronously, but the in-memory value changes at once, so the
        // next receive sees the new code.
        preferenceManager.edit()
            .putInt("keyRequestCode", requestCode + 1)
            .apply()
        // One sound URI serves both the channel on API 26 and above and the builder's own sound on
        // older versions.
        val soundUri = Uri.parse("android.resource://${context.packageName}/${R.raw.sound_notification_at}")
        featureFlagConfig.mixPanel(null) { isEnabled ->
            if (isEnabled) {
                val mixpanelAnalytics = MixpanelAPI.getInstance(context, BuildConfig.MIXPANEL_TOKEN, true)
                val labels = ArrayList<String>()
                labels.clear()
                labels.add("sign_up")
                val userId = preferences.getLoginMerchantId()
                val gaId = preferenceManager.getString("gaId", "")
                // gaId falls back to an empty string when it was never stored.
                val properties = EventTrackerModel.Properties(userId, gaId = gaId)
                // Only the event name is taken from this model. track is called with null
                // properties, so the labels and properties built here are not sent.
                val eventName = EventTrackerModel(
                    "Clicked Notification",
                    labels,
                    "anypush notification",
                    properties,
                ).eventName
                // Respects the user's analytics opt-out.
                if (!mixpanelAnalytics.hasOptedOutTracking()) {
                    mixpanelAnalytics.track(eventName, null)
                }
            }
        }
        // Channels exist only from API 26. An existing channel keeps its original sound and
        // importance, so creating it again on each receive does not change those settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel("Default", "notification", importance).apply {
                description = "notification online order"
                setSound(soundUri, audioAttributes)
                enableLights(true)
                enableVibration(true)
            }
            // Register the channel with the system
            val notificationManager: NotificationManager? =
                context.getSystemService(NotificationManager::class.java)
            notificationManager?.createNotificationChannel(channel)
        }
        val launchIntent = Intent(context, SplashActivity::class.java)
        // The series rule reads the alarm's own extras: its mode ("INTERVAL"), its count and its
        // type, which NotificationTriggers stores under "mode", "contNotif" (an Int) and "type".
        val mode: String? = intent?.getStringExtra("mode")
        // Reading through extras.get and toString accepts the count whether it was stored as an
        // Int or a String. For example, Int 3 becomes "3".
        val contNotif: String? = intent?.extras?.get("contNotif")?.toString()
        val type: String? = intent?.getStringExtra("type")
        val title: String? = intent?.getStringExtra("title")
        val message: String? = intent?.getStringExtra("message")
        val urlLink: String? = intent?.getStringExtra("urlLink")
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        launchIntent.putExtra("url", urlLink)
        val timeInMillis: Long? = Calendar.getInstance().timeInMillis
        // The timestamp uses the device's default locale and time zone and is stored only as text
        // with the saved record.
        val timestamp: String = if (timeInMillis != null && timeInMillis != 0L) {
            SimpleDateFormat("dd MMM yyyy HH:mm", Locale.getDefault()).format(timeInMillis).toString()
        } else {
            ""
        }
        // The database insert runs off the main thread, and the receiver goes on without waiting
        // for it.
        SaveNotificationTask(context, title, message, urlLink, timestamp).execute(context)
        // The PendingIntent is immutable, which is the false argument. Because each delivery uses
        // a new request code, FLAG_UPDATE_CURRENT updates an existing PendingIntent only when a
        // code repeats.
        val pendingIntent = PendingIntentCompat.getActivity(context, requestCode, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT, false)
        if (pendingIntent != null) {
            // Every delivery raises all four counters, whatever its type, and the comparisons
            // below use the values read before the raise. Example: with contNotif 3 and only
            // repayment alarms firing from zero, deliveries read 0, 1, 2 and 3, so the series
            // stops on the fourth.
            val repaymentNotificationCount =
                preferenceManager.getInt("keyNotifRepayment", 0)
            val orderNotificationCount =
                preferenceManager.getInt("keyNotifOnlineOrder", 0)
            val renewalNotificationCount =
                preferenceManager.getInt("keyNotifRenewal", 0)
            val transactionNotificationCount =
                preferenceManager.getInt("keyNotifTransaction", 0)
            preferenceManager.edit().putInt("keyNotifRepayment", repaymentNotificationCount + 1).apply()
            preferenceManager.edit().putInt("keyNotifOnlineOrder", orderNotificationCount + 1).apply()
            preferenceManager.edit().putInt("keyNotifRenewal", renewalNotificationCount + 1).apply()
            preferenceManager.edit().putInt("keyNotifTransaction", transactionNotificationCount + 1).apply()
            // Only INTERVAL alarms can end a series here. Any other mode just posts the
            // notification.
            if (mode == "INTERVAL") {
                if (type == "repayment") {
                    if (contNotif != null) {
                        // contNotif must be a decimal integer string for parseInt. The series
                        // stops on an exact match, so it does not stop once the counter is already
                        // past the limit.
                        if (repaymentNotificationCount == Integer.parseInt(contNotif)) {
                            val alarm = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                            // This cancels any alarm registered with a PendingIntent equal to this
                            // one, meaning the same request code and an equivalent SplashActivity
                            // intent.
                            alarm.cancel(pendingIntent)
                            // The request codes for the repayment series are kept as a JSON int
                            // list. A missing or empty entry gives an empty list, so nothing is
                            // cancelled.
                            val requestCodes = getRequestCodes(preferenceManager, "repaymentRequestCode") ?: emptyList()
                            val alarmCanceller = NotificationTriggers(context)
                            requestCodes.forEach { rCode ->
                                alarmCanceller.cancelNotification(rCode)
                            }
                            // Disabling the boot receiver is component-wide, so after any one
                            // type's series ends, no stored triggers of any type are rescheduled
                            // at the next boot. DONT_KILL_APP keeps the running process alive.
                            val receiver = ComponentName(context, NotificationBootReceiver::class.java)
                            val packageManager = context.packageManager
                            packageManager.setComponentEnabledSetting(
                                receiver,
                                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                                PackageManager.DONT_KILL_APP
                            )
                        }
                    }
                }
                // Same stop rule for online orders, using their own counter and the
                // "onlineOrderRequestCode" list.
                if (type == "online_order") {
                    if (contNotif != null) {
                        if (orderNotificationCount == Integer.parseInt(contNotif)) {
                            val alarm = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                            alarm.cancel(pendingIntent)
                            val requestCodes = getRequestCodes(preferenceManager,
                                "onlineOrderRequestCode") ?: emptyList()
                            val alarmCanceller = NotificationTriggers(context)
                            requestCodes.forEach { rCode ->
                                alarmCanceller.cancelNotification(rCode)
                            }
                            val receiver = ComponentName(context, NotificationBootReceiver::class.java)
                            val packageManager = context.packageManager
                            packageManager.setComponentEnabledSetting(
                                receiver,
                                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                                PackageManager.DONT_KILL_APP
                            )
                        }
                    }
                }
                // Same stop rule for renewals, using their own counter and the
                // "renewalRequestCode" list.
                if (type == "renewal") {
                    if (contNotif != null) {
                        if (renewalNotificationCount == Integer.parseInt(contNotif)) {
                            val alarm = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                            alarm.cancel(pendingIntent)
                            val requestCodes = getRequestCodes(preferenceManager,
                                "renewalRequestCode") ?: emptyList()
                            val alarmCanceller = NotificationTriggers(context)
                            requestCodes.forEach { rCode ->
                                alarmCanceller.cancelNotification(rCode)
                            }
                            val receiver = ComponentName(context, NotificationBootReceiver::class.java)
                            val packageManager = context.packageManager
                            packageManager.setComponentEnabledSetting(
                                receiver,
                                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                                PackageManager.DONT_KILL_APP
                            )
                        }
                    }
                }
                // Same stop rule for transactions, using their own counter and the
                // "transactionRequestCode" list.
                if (type == "transaction") {
                    if (contNotif != null) {
                        if (transactionNotificationCount == Integer.parseInt(contNotif)) {
                            val alarm = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                            alarm.cancel(pendingIntent)
                            val requestCodes = getRequestCodes(preferenceManager,
                                "transactionRequestCode") ?: emptyList()
                            val alarmCanceller = NotificationTriggers(context)
                            requestCodes.forEach { rCode ->
                                alarmCanceller.cancelNotification(rCode)
                            }
                            val receiver = ComponentName(context, NotificationBootReceiver::class.java)
                            val packageManager = context.packageManager
                            packageManager.setComponentEnabledSetting(
                                receiver,
                                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                                PackageManager.DONT_KILL_APP
                            )
                        }
                    }
                }
            }
        }
        // The channel id has to match the channel created above. On API 26 and above the channel's
        // sound and vibration apply, and the builder's settings apply only on older versions.
        val builder = NotificationCompat.Builder(context, "Default")
        builder.setSmallIcon(R.drawable.phico)
        builder.setContentTitle(title)
        builder.setContentText(message)
        builder.setSound(soundUri)
        builder.setAutoCancel(true)
        builder.setContentIntent(pendingIntent)
        // The pattern alternates wait and vibrate durations in milliseconds, starting with a
        // one-second delay.
        builder.setVibrate(
            longArrayOf(1000, 1000, 1000, 1000, 1000))
        builder.setWhen(System.currentTimeMillis())
        val style = NotificationCompat.BigTextStyle()
        style.setSummaryText("")
        builder.setStyle(style)
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Using the per-delivery request code as the id makes each notification appear separately
        // instead of replacing the previous one.
        notificationManager.notify((requestCode), builder.build())
    }



    /**
     * Captures the notification fields when it is constructed. The Context passed to execute is
     * not read, and the task reports true once the insert call returns.
     */
    class SaveNotificationTask(private val context: Context, private val title: String?, private val message: String?, private val urlLink: String?, private val timestamp: String?) : AsyncTask<Context, Void, Boolean>() {
        override fun doInBackground(vararg params: Context?): Boolean {
            val localDatabase = LocalDatabase.getInstance(context)
            val notification = NotificationEntities(title = title, messages = message, url = urlLink, timeCreated = timestamp)
            localDatabase.thirdDao().saveNotifications(notification)
            return true
        }
    }

    companion object {

        /**
         * With no stored code, the first notification gets request code and id 0.
         */
        private const val defaultRequestCode = 0

        /**
         * Parses a JSON int array stored under key. For example, "[101,102]" yields [101, 102]. A
         * missing or empty string gives null, while malformed JSON makes Gson throw.
         */
        fun getRequestCodes(
            preferenceManager: SharedPreferences,
            key: String,
        ): List<Int>? {
            val jsonSerializer = Gson()
            val jsonStr = preferenceManager.getString(key, "")
            // The anonymous TypeToken subclass keeps the List<Int> element type, which erasure
            // would otherwise hide from Gson.
            val type = object : TypeToken<List<Int>>() {
            }.type
            return if (jsonStr.isNullOrEmpty()) {
                null
            } else {
                jsonSerializer.fromJson<List<Int>>(jsonStr, type)
            }
        }

    }

}
