package com.teltatix.app.alarm

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import com.teltatix.app.alarm.local_notification.NotificationBootReceiver
import com.teltatix.app.alarm.local_notification.NotificationBroadcast
import com.teltatix.app.base.AwanApplication
import com.teltatix.app.network.model.response.NotificationTriggersResponse
import notification.NotificationTriggerScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import app.mapper.TransactionUtils
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.FakeAndroidKeyStore

/**
 * The EDC transaction reminders with the real application and graph: after a reboot the boot
 * receiver schedules the repeating alarm, each alarm posts the stored message, and the last one of
 * the series stops the boot receiver; home's reminders set after a finished series come back after
 * a reboot.
 */
@RunWith(RobolectricTestRunner::class)
class TransactionAlarmTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    private val app get() = ApplicationProvider.getApplicationContext<AwanApplication>()
    private val alarms get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    private val bootState
        get() = app.packageManager.getComponentEnabledSetting(ComponentName(app, TransactionBootReceiver::class.java))

    private fun appPreferences() = TransactionBootReceiver().also {
        (dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager.generatedComponent(app)
            as alarm.receiver.TransactionBootReceiverComponent).inject(it)
    }.preferences

    private fun prefs() = appPreferences().preferences

    @Test
    fun aRebootSchedulesTheRepeatingReminder() {
        prefs().edit().putInt("timesRepeatNotif", 15).putInt("totalNotification", 3).putInt("countNotif", 0).commit()

        TransactionBootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))

        val alarm = alarms.scheduledAlarms.single()
        assertEquals(15 * 60 * 1000L, alarm.intervalMs)
        assertEquals(TransactionBroadcast::class.java.name, shadowOf(alarm.operation!!).savedIntent.component?.className)
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, bootState)
        assertEquals(1, prefs().getInt("countNotif", 0))
    }

    @Test
    fun theLastReminderIsPostedAndEndsTheSeries() {
        prefs().edit().putInt("totalNotification", 2).putInt("countNotif", 2)
            .putString("tansactionNotifMessage", "Pay 50.000 today").commit()
        TransactionUtils.scheduleTransactionAlarm(app, 15)

        TransactionBroadcast().onReceive(app, Intent())

        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Pay 50.000 today", shadowOf(posted).contentText)
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, bootState)
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }

    @Test
    fun newTriggersAfterAFinishedSeriesAreSetAgainAfterAReboot() {
        fun reminderState() = app.packageManager.getComponentEnabledSetting(ComponentName(app, NotificationBootReceiver::class.java))
        val triggers = NotificationTriggersResponse(listOf(NotificationTriggersResponse.DataItem(
            NotificationTriggersResponse.DataItem.Timing(mode = "INTERVAL", count = 1, interval = 30),
            type = "repayment", notify = true, url = "https://www.app.example/tagihan")))
        // As home does with the triggers it gets: keeps them and sets the reminders.
        fun homeGets(t: NotificationTriggersResponse) { appPreferences().setNotificationTriggers(t); NotificationTriggerScheduler.schedule(appPreferences(), app, t) }

        homeGets(triggers)
        repeat(2) { NotificationBroadcast().onReceive(app, shadowOf(alarms.scheduledAlarms.single().operation!!).savedIntent) }
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, reminderState()) // the series ended

        homeGets(triggers)
        // A reboot: the alarms are gone, and BOOT_COMPLETED reaches the boot receiver if it is enabled.
        alarms.scheduledAlarms.forEach { (app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(it.operation!!) }
        if (reminderState() != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) NotificationBootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        assertEquals(30 * 60 * 1000L, alarms.scheduledAlarms.single().intervalMs)
    }
}
