/*
 * Runs the app's logout once the Dortelor SDK reset calls back. It either sends a logout request
 * through AwanApiService and hands the outcome to LogoutCallback, or wipes local session state at
 * once and tells the view it succeeded. Dependencies come from a Hilt entry point on the
 * application context, so this class needs no constructor injection. The static logout routine
 * does the local wipe: preferences, scheduled notifications, the transaction alarm, the boot
 * receiver and stored notifications, and it also logs a session-duration analytics event.
 */
package com.teltatix.app.base.delegate.logout

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import com.teltatix.app.alarm.TransactionBootReceiver
import com.teltatix.app.alarm.TransactionBroadcast
import com.teltatix.app.alarm.local_notification.NotificationTriggers
import com.teltatix.app.network.AwanApiService
import com.teltatix.app.room.database.LocalRepository
import com.teltatix.app.stored.PreferencesManager
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import app.logout.LogoutView
import io.reactivex.disposables.CompositeDisposable
import analytics.AnalyticsProvider
import com.teltatix.app.base.dortelor.DortelorInitializer
import java.util.Calendar

class LogoutDelegation {
    /**
     * Optional listener; every call on it is null-safe, so logging out with no view attached still
     * clears state.
     */
    var view: LogoutView? = null

    /**
     * Holds the subscription from the API logout so it can be disposed of later with the rest.
     */
    val disposables = CompositeDisposable()

    fun doLogout(context: Context, isHitApi: Boolean) {
        // The entry point has to be fetched from the Application, so an Activity or other context
        // is swapped for its application context.
        val appContext = if (context is Application) context else context.applicationContext
        val entryPoint = EntryPointAccessors.fromApplication(appContext, LogoutEntryPoint::class.java)

        // Built as a lambda so the chosen path runs only after the reset completes; onEmptyResult
        // is signalled before either path starts.
        val action = {
            view?.onEmptyResult()

            if (isHitApi) {
                val disposable = entryPoint.awanApiService().logout(LogoutCallback(this, context, entryPoint))
                disposables.add(disposable)
            } else {
                // On the local-only path, state is wiped synchronously on this thread before
                // success is reported.
                logout(this, context, entryPoint.preferencesManager())
                view?.onLogoutSuccess()
            }
        }
        // Both logout paths run only from the reset callback, so the view hears nothing until the
        // Dortelor reset calls back.
        entryPoint.dortelorInitializer().reset {
            action()
        }
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface LogoutEntryPoint {
        fun awanApiService(): AwanApiService
        fun preferencesManager(): PreferencesManager
        fun dortelorInitializer(): DortelorInitializer
    }

    companion object {
        @JvmStatic
        fun logout(
            logoutDelegation: LogoutDelegation,
            context: Context,
            preferencesManager: PreferencesManager
        ) {
            // The GA id is read before the clear and written back after it, so it is the one
            // preference that survives logout.
            val gaId = preferencesManager.gaId
            val sharedPreferences = preferencesManager.preferences
            val edit = sharedPreferences.edit()
            edit.clear().apply()
            gaId?.let {
                preferencesManager.setGaId(it)
            }

            // clear alarm
            val triggers = NotificationTriggers(context)
            // A request-code list that is null is skipped; each code in the other lists cancels
            // its scheduled local notification.
            listOf(
                preferencesManager.repaymentRequestCode,
                preferencesManager.onlineOrderRequestCode,
                preferencesManager.renewalRequestCode,
                preferencesManager.transactionRequestCode
            ).forEach { codes -> codes?.forEach { triggers.cancelNotification(it) } }

            // clear transaction broadcast alarm manager
            val clearTransactionIntent = Intent(context, TransactionBroadcast::class.java)
            val clearTransactionAlarmManager =
                context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            // FLAG_NO_CREATE returns an existing matching PendingIntent, or null instead of
            // creating one. The cancel therefore runs only while a broadcast with request code
            // 1000 and an equivalent intent is still registered.
            val clearTransactionPendingIntentNullable = PendingIntent.getBroadcast(
                context, 1000, clearTransactionIntent,
                PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
            )

            if (clearTransactionPendingIntentNullable != null) {
                clearTransactionAlarmManager.cancel(clearTransactionPendingIntentNullable)
            }

            // disable transaction boot receiver
            val receiver = ComponentName(
                context,
                TransactionBootReceiver::class.java
            )

            // Disabling the receiver stops it from running after a reboot until something enables
            // it again; DONT_KILL_APP keeps the process alive through the change.
            context.packageManager.setComponentEnabledSetting(
                receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )

            // delete notification from local db
            val repository = LocalRepository(context)
            repository.deleteNotificationList()

            //Log the login duration
            val loginAt = preferencesManager.preferences.getLong("loginSessionStartAt", 0)
            val currentAt = Calendar.getInstance().timeInMillis
            // The duration is in milliseconds. For example, a start of 1,000,000 and an end of
            // 4,600,000 logs 3,600,000, which is one hour.
            val deltaAt = currentAt - loginAt
            val bundle = Bundle()
            bundle.putLong("login_duration_msec", deltaAt)
            AnalyticsProvider.getInstance().logEvent(bundle, "login_session_duration")

        }
    }
}
