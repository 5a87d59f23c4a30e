/*
 * Schedules and cancels alarms whose broadcasts go to NotificationBroadcast. Each intent carries a
 * type-specific title and message plus urlLink, type, mode and contNotif extras.
 * scheduleNotification sets one interval-repeating alarm per call under a fixed request code per
 * type. scheduleRepeatingNotifications sets one alarm per entry of times under a base code plus
 * the index. Both methods record the codes they used as a Gson JSON list in shared preferences
 * under a per-type key, and a type other than the four handled is ignored.
 */
package com.teltatix.app.alarm.local_notification

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import androidx.core.app.PendingIntentCompat
import com.teltatix.app.R
import com.teltatix.app.stored.PreferencesManager
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class NotificationTriggers(private val context: Context) {

    /**
     * Holds the last AlarmManager fetched by cancelNotification or scheduleInexactAlarm; it stays
     * null until one of them runs.
     */
    private var alarmManager: AlarmManager? = null

    private val notificationIntent = Intent(context, NotificationBroadcast::class.java)

    /**
     * These are base request codes: scheduleNotification turns them into 200, 300, 400 and 500,
     * while scheduleRepeatingNotifications adds the time index (10+i, 20+i, 30+i, 40+i).
     */
    companion object {
        private const val REPAYMENT_REQUEST_CODE = 10
        private const val ONLINE_ORDER_REQUEST_CODE = 20
        private const val RENEWAL_REQUEST_CODE = 30
        private const val TRANSACTION_REQUEST_CODE = 40
    }

    /**
     * Cancels the alarm for requestCode if one is registered; no extras are needed because
     * PendingIntent matching compares the request code and the intent's component, not its extras.
     */
    fun cancelNotification(requestCode: Int) {
        val intent = Intent(context, NotificationBroadcast::class.java)
        alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // Only look up an already registered pending intent
        val pendingIntent = PendingIntentCompat.getBroadcast(
            context, requestCode, intent, PendingIntent.FLAG_NO_CREATE, false
        )

        if (pendingIntent != null) {
            alarmManager?.cancel(pendingIntent)
        }
    }

    /**
     * type is matched case-insensitively through uppercase with Locale.ROOT, but the type extra
     * keeps the caller's spelling.
     */
    fun scheduleNotification(minute: Int, contNotif: Int, type: String, urlLink: String, mode: String) {
        // The lists are new on each call, so each write stores a single code and overwrites
        // whatever either scheduler last saved under that key.
        val repaymentRequestCodeList = arrayListOf<Int>()
        val onlineOrderRequestCodeList = arrayListOf<Int>()
        val renewalRequestCodeList = arrayListOf<Int>()
        val transactionRequestCodeList = arrayListOf<Int>()

        // The first call resolves the Hilt entry point; later calls reuse the same result.
        val preferencesManager:PreferencesManager =  entryPointLazy.value.getPreferencesManager()


        when (type.uppercase(Locale.ROOT)) {
            "REPAYMENT" -> {
                // 10 * 20 = 200, which lies outside the 10 to 49 span that
                // scheduleRepeatingNotifications uses for lists of up to ten times.
                repaymentRequestCodeList.add(REPAYMENT_REQUEST_CODE * 20)
                // apply writes the preference asynchronously.
                preferencesManager.preferences.edit().putString("repaymentRequestCode", preferencesManager.gson.toJson(repaymentRequestCodeList)).apply()
                val intent = Intent(context, NotificationBroadcast::class.java)
                intent.putExtra("title", context.getString(R.string.text_notification_title_repayment))
                intent.putExtra("message", context.getString(R.string.text_notification_message_repayment))
                intent.putExtra("urlLink", urlLink)
                intent.putExtra("type", type)
                intent.putExtra("mode", mode)
                intent.putExtra("contNotif", contNotif)
                // The alarm fires every minute minutes, starting minute minutes from now.
                scheduleInexactAlarm(minute, REPAYMENT_REQUEST_CODE * 20, intent)
            }
            "ONLINE_ORDER" -> {
                // 20 * 15 = 300.
                onlineOrderRequestCodeList.add(ONLINE_ORDER_REQUEST_CODE * 15)
                preferencesManager.preferences.edit().putString("onlineOrderRequestCode", preferencesManager.gson.toJson(onlineOrderRequestCodeList)).apply()
                val intent = Intent(context, NotificationBroadcast::class.java)
                intent.putExtra("title", context.getString(R.string.text_notification_title_online_order))
                intent.putExtra("message", context.getString(R.string.text_notification_message_online_order))
                intent.putExtra("urlLink", urlLink)
                intent.putExtra("type", type)
                intent.putExtra("mode", mode)
                intent.putExtra("contNotif", contNotif)
                scheduleInexactAlarm(minute, ONLINE_ORDER_REQUEST_CODE * 15, intent)
            }
            "RENEWAL" -> {
                renewalRequestCodeList.add(400)
                preferencesManager.preferences.edit().putString("renewalRequestCode", preferencesManager.gson.toJson(renewalRequestCodeList)).apply()
                val intent = Intent(context, NotificationBroadcast::class.java)
                intent.putExtra("title", context.getString(R.string.text_notification_title_renewal))
                intent.putExtra("message", context.getString(R.string.text_notification_message_renewal))
                intent.putExtra("urlLink", urlLink)
                intent.putExtra("type", type)
                intent.putExtra("mode", mode)
                intent.putExtra("contNotif", contNotif)
                scheduleInexactAlarm(minute, 400, intent)
            }

            "TRANSACTION" -> {
                transactionRequestCodeList.add(500)
                preferencesManager.preferences.edit().putString("transactionRequestCode", preferencesManager.gson.toJson(transactionRequestCodeList)).apply()
                val intent = Intent(context, NotificationBroadcast::class.java)
                intent.putExtra("title", context.getString(R.string.text_notification_title_transaction))
                intent.putExtra("message", context.getString(R.string.text_notification_message_transaction))
                intent.putExtra("urlLink", urlLink)
                intent.putExtra("type", type)
                intent.putExtra("mode", mode)
                intent.putExtra("contNotif", contNotif)
                scheduleInexactAlarm(minute, 500, intent)
            }
        }
    }



    /**
     * For each entry of times, the string is parsed as an hour of day and one alarm is set under
     * the base code plus the index. REPAYMENT, ONLINE_ORDER and RENEWAL repeat daily, while
     * TRANSACTION sets a single exact alarm. date (yyyy-MM-dd) is read only by REPAYMENT and
     * TRANSACTION, which schedule nothing when it is null.
     */
    fun scheduleRepeatingNotifications(
        times: List<String>,
        date: String?,
        type: String,
        urlLink: String,
        mode: String,
        contNotif: Int
    ) {
        val repaymentRequestCodeList = arrayListOf<Int>()
        val onlineOrderRequestCodeList = arrayListOf<Int>()
        val renewalRequestCodeList = arrayListOf<Int>()
        val transactionRequestCodeList = arrayListOf<Int>()

        val preferencesManager:PreferencesManager =  entryPointLazy.value.getPreferencesManager()

        // An empty times list runs no iteration, so nothing is scheduled or saved and the stored
        // codes stay as they were.
        for (index in 0 until times.size) {
            when (type.uppercase(Locale.ROOT)) {
                "REPAYMENT" -> {
                    // Codes stay inside the type's ten-wide block only for up to ten times; index
                    // 10 of repayment gives 20, the first online-order code.
                    val requestCode = REPAYMENT_REQUEST_CODE + index
                    repaymentRequestCodeList.add(requestCode)
                    // The list is saved once, on the last index, when it holds every code of this
                    // call; for example, three times save [10, 11, 12].
                    if (index ==times.size - 1) {
                        preferencesManager.preferences.edit().putString("repaymentRequestCode", preferencesManager.gson.toJson(repaymentRequestCodeList)).apply()
                }
                    val intent = Intent(context, NotificationBroadcast::class.java)
                    intent.putExtra("title", context.getString(R.string.text_notification_title_repayment))
                    intent.putExtra("message", context.getString(R.string.text_notification_message_repayment))
                    intent.putExtra("urlLink", urlLink)
                    intent.putExtra("type", type)
                    intent.putExtra("mode", mode)
                    intent.putExtra("contNotif", contNotif)
                    if (date != null) {
                        // parse throws ParseException on text it cannot read, and because the
                        // pattern has no time fields, parsedDate is midnight of that day.
                        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        val parsedDate = sdf.parse(date)
                        if (parsedDate != null) {
                            // Formatting now and parsing it back gives today's midnight, so the
                            // comparison below looks at whole days only.
                            val todayText = sdf.format(System.currentTimeMillis())
                            val today:Date? = sdf.parse(todayText)
                            if (today != null) {
                                val pendingIntent = PendingIntentCompat.getBroadcast(
                                    context,
                                    requestCode,
                                    intent,
                                    PendingIntent.FLAG_UPDATE_CURRENT, false)
                                val calendar = Calendar.getInstance()
                                // On or after date, the alarm fires today at the given hour, or
                                // tomorrow if that hour has passed; for example, at 14:30 with
                                // time "9" the first alarm is tomorrow at 09:00, then daily.
                                if (today.time >= parsedDate.time) {
                                    // toInt throws NumberFormatException for non-numeric text;
                                    // Calendar is lenient by default, so an hour such as 25 rolls
                                    // into the next day.
                                    calendar.set(Calendar.HOUR_OF_DAY, times[index].toInt())
                                    calendar.set(Calendar.MINUTE, 0)
                                    calendar.set(Calendar.SECOND, 0)
                                    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                                    // setInexactRepeating lets the system shift delivery to batch
                                    // alarms, so firing times are approximate.
                                    alarmManager.setInexactRepeating(
                                        AlarmManager.RTC_WAKEUP,
                                        if (calendar.timeInMillis < System.currentTimeMillis()) {
                                            calendar.timeInMillis + AlarmManager.INTERVAL_DAY
                                        } else {
                                            calendar.timeInMillis
                                        },
                                        AlarmManager.INTERVAL_DAY,
                                        pendingIntent
                                    )
                                } else {
                                    // Before date, the first alarm falls on date itself at the
                                    // given hour and then repeats daily.
                                    calendar.time = parsedDate
                                    calendar.set(
                                        calendar[Calendar.YEAR],
                                        calendar[Calendar.MONTH],
                                        calendar[Calendar.DAY_OF_MONTH],
                                        times[index].toInt(),
                                        0,
                                        0
                                    )
                                    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                                    alarmManager.setInexactRepeating(
                                        AlarmManager.RTC_WAKEUP,
                                        if (calendar.timeInMillis < System.currentTimeMillis()) {
                                            calendar.timeInMillis + AlarmManager.INTERVAL_DAY
                                        } else {
                                            calendar.timeInMillis
                                        },
                                        AlarmManager.INTERVAL_DAY,
                                        pendingIntent
                                    )
                                }
                            }
                        }
                    }
                }
                "ONLINE_ORDER" -> {
                val requestCode = ONLINE_ORDER_REQUEST_CODE + index
                onlineOrderRequestCodeList.add(requestCode)
                // Without braces this if guards only the preferences write; the intent and the
                // alarm below are set on every index.
                if (index == times.size - 1)
                preferencesManager.preferences.edit().putString("onlineOrderRequestCode", preferencesManager.gson.toJson(onlineOrderRequestCodeList)).apply()
                    val intent = Intent(context, NotificationBroadcast::class.java)
                    intent.putExtra("title", context.getString(R.string.text_notification_title_online_order))
                    intent.putExtra("message", context.getString(R.string.text_notification_message_online_order))
                    intent.putExtra("urlLink", urlLink)
                    intent.putExtra("type", type)
                    intent.putExtra("mode", mode)
                    intent.putExtra("contNotif", contNotif)
                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                val pendingIntent = PendingIntentCompat.getBroadcast(
                    context,
                    ONLINE_ORDER_REQUEST_CODE + index,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT, false)
                // Online order and renewal ignore date and always start from today.
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = System.currentTimeMillis()
                calendar[Calendar.HOUR_OF_DAY] = times[index].toInt()
                calendar[Calendar.MINUTE] = 0
                calendar[Calendar.SECOND] = 0
                val alarmTime = calendar.timeInMillis

                // For example, at 14:30 with times ["9", "18"], code 20 first fires tomorrow at
                // 09:00 and code 21 today at 18:00, each then daily.
                val adjustedAlarmTime = if (alarmTime < System.currentTimeMillis()) {
                    alarmTime + AlarmManager.INTERVAL_DAY // Schedule for the next day
                } else {
                    alarmTime
                }

                alarmManager.setInexactRepeating(
                    AlarmManager.RTC_WAKEUP,
                    adjustedAlarmTime,
                    AlarmManager.INTERVAL_DAY,
                    pendingIntent
                )
                }
                "RENEWAL" -> {
                    // Same flow as online order, using codes 30 plus the index.
                    val requestCode = RENEWAL_REQUEST_CODE + index
                    renewalRequestCodeList.add(requestCode)
                    if (index == times.size - 1)
                        preferencesManager.preferences.edit().putString("renewalRequestCode", preferencesManager.gson.toJson(renewalRequestCodeList)).apply()
                    val intent = Intent(context, NotificationBroadcast::class.java)
                    intent.putExtra("title", context.getString(R.string.text_notification_title_renewal))
                    intent.putExtra("message", context.getString(R.string.text_notification_message_renewal))
                    intent.putExtra("urlLink", urlLink)
                    intent.putExtra("type", type)
                    intent.putExtra("mode", mode)
                    intent.putExtra("contNotif", contNotif)
                    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    val pendingIntent = PendingIntentCompat.getBroadcast(
                        context,
                        RENEWAL_REQUEST_CODE + index,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT, false)
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = System.currentTimeMillis()
                    calendar[Calendar.HOUR_OF_DAY] = times[index].toInt()
                    calendar[Calendar.MINUTE] = 0
                    calendar[Calendar.SECOND] = 0
                    val alarmTime = calendar.timeInMillis

                    val adjustedAlarmTime = if (alarmTime < System.currentTimeMillis()) {
                        alarmTime + AlarmManager.INTERVAL_DAY // Schedule for the next day
                    } else {
                        alarmTime
                    }

                    alarmManager.setInexactRepeating(
                        AlarmManager.RTC_WAKEUP,
                        adjustedAlarmTime,
                        AlarmManager.INTERVAL_DAY,
                        pendingIntent
                    )
                }

                "TRANSACTION" -> {
                    val requestCode = TRANSACTION_REQUEST_CODE + index
                    transactionRequestCodeList.add(requestCode)
                    if (index == times.size - 1) {
                        preferencesManager.preferences.edit().putString("transactionRequestCode", preferencesManager.gson.toJson(transactionRequestCodeList)).apply()
                    }
                    val intent = Intent(context, NotificationBroadcast::class.java)
                    intent.putExtra("title", context.getString(R.string.text_notification_title_transaction))
                    intent.putExtra("message", context.getString(R.string.text_notification_message_transaction))
                    intent.putExtra("urlLink", urlLink)
                    intent.putExtra("type", type)
                    intent.putExtra("mode", mode)
                    intent.putExtra("contNotif", contNotif)
                    if (date != null) {
                        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        val parsedDate = sdf.parse(date)
                        if (parsedDate != null) {
                            val todayText = sdf.format(System.currentTimeMillis())
                            if (todayText != null) {
                                val today: Date? = sdf.parse(todayText)
                                if (today != null) {
                                    val pendingIntent = PendingIntentCompat.getBroadcast(
                                        context,
                                        requestCode,
                                        intent,
                                        PendingIntent.FLAG_UPDATE_CURRENT, false)
                                    val calendar = Calendar.getInstance()
                                    calendar.timeInMillis = System.currentTimeMillis()
                                    // If date is today or later, one exact alarm is set on date at
                                    // the given hour; if date has passed, this code's alarm is
                                    // cancelled instead.
                                    if (today.time <= parsedDate.time) {
                                        // clear resets every field, milliseconds included, before
                                        // the parsed date is applied.
                                        calendar.clear()
                                        calendar.time = parsedDate
                                        calendar.set(
                                            calendar[Calendar.YEAR],
                                            calendar[Calendar.MONTH],
                                            calendar[Calendar.DATE],
                                            times[index].toInt(),
                                            0,
                                            0
                                        )

                                        // If that hour on date has already gone, which can only
                                        // happen when date is today, the alarm moves to the next
                                        // day.
                                        if (calendar.before(Calendar.getInstance())) {
                                            calendar.add(Calendar.DAY_OF_MONTH, 1)
                                        }

                                        val alarmManager =
                                            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                                        // setExact fires once and does not repeat; for apps
                                        // targeting Android 12 and above, exact alarms need the
                                        // exact-alarm permission or the call throws
                                        // SecurityException.
                                        alarmManager.setExact(
                                            AlarmManager.RTC_WAKEUP,
                                            calendar.timeInMillis,
                                            pendingIntent
                                        )
                                    } else {
                                        // Uses the same request code as above, so an alarm set
                                        // earlier for this index is removed.
                                        cancelNotification(requestCode)
                                    }
                                }

                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Uses the elapsed-realtime clock, which ignores wall-clock and time-zone changes; for
     * example, minute 30 gives a first trigger 1,800,000 ms from now and the same interval after
     * that. FLAG_UPDATE_CURRENT reuses a PendingIntent with the same code and replaces its extras
     * with those of the new intent.
     */
    private fun scheduleInexactAlarm(minute: Int, requestCode: Int, intent: Intent) {
        alarmManager =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val pendingIntent = PendingIntentCompat.getBroadcast(
            context,
            requestCode,
            intent, PendingIntent.FLAG_UPDATE_CURRENT, false
        )
        val calendar = Calendar.getInstance()
        val midnight = 0
        calendar.set(Calendar.HOUR_OF_DAY, midnight)
        calendar.set(Calendar.MINUTE, minute)
        if (alarmManager != null) {
            // minute * 60 is computed as an Int before the multiplication by 1000L widens it to
            // Long.
            alarmManager?.setInexactRepeating(
                AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + minute * 60 * 1000L,
                minute * 60 * 1000L,
                pendingIntent
            )
        }
    }


    /**
     * Lets this class, which Hilt does not inject, fetch PreferencesManager from the singleton
     * component.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface NotificationEntryPoint {
        fun getPreferencesManager(): PreferencesManager
    }

    /**
     * lazy delays the lookup until the first scheduling call; EntryPointAccessors.fromApplication
     * needs the application context, so any other context is converted to it first.
     */
    private val entryPointLazy = lazy {
        val applicationContext = if (context is Application) {
            context
        } else {
            context.applicationContext
        }
        EntryPointAccessors.fromApplication(applicationContext, NotificationEntryPoint::class.java)
    }

}
