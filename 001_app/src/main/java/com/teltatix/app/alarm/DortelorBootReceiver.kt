/*
 * Restarts background work after the device boots. On BOOT_COMPLETED it starts the Dortelor
 * initializer with this receiver as callback and enqueues an hourly, network-gated
 * DortelorUserContextWorker under a fixed unique name.
 */
package com.teltatix.app.alarm

import android.content.Context
import android.content.Intent
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.teltatix.app.dortelor.presentation.worker.DortelorUserContextWorker
import com.dortelor.sdk.usercontext.api.UserContextApi
import dagger.hilt.android.AndroidEntryPoint
import alarm.receiver.DortelorBootReceiverBase
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import com.teltatix.app.base.dortelor.DortelorInitListener
import com.teltatix.app.base.dortelor.DortelorInitializer

@AndroidEntryPoint
class DortelorBootReceiver : DortelorBootReceiverBase(), DortelorInitListener {

    @Inject
    lateinit var dortelorInitializer: DortelorInitializer

    override fun onReceive(context: Context, intent: Intent?) {
        // Hilt injects dortelorInitializer during super.onReceive, so this call must run before
        // the field is read.
        super.onReceive(context, intent)

        // A null intent or any other action gets nothing beyond the base handling.
        if (intent?.action == Intent.ACTION_BOOT_COMPLETED) {
            dortelorInitializer.initialize(this)

            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            // The worker runs about once an hour, and only while a network connection is
            // available.
            val request = PeriodicWorkRequestBuilder<DortelorUserContextWorker>(1, TimeUnit.HOURS)
                .setConstraints(constraints)
                .build()

            val workManager = WorkManager.getInstance(context)
            // REPLACE under the fixed name means each boot swaps out any earlier request, so only
            // one copy stays queued.
            workManager.enqueueUniquePeriodicWork(
                "DortelorUserContextWorker",
                ExistingPeriodicWorkPolicy.REPLACE,
                request
            )

            val dortelorUser = UserContextApi.getInstance(context)
        }
    }

    override fun onInitialized() {

    }

    override fun onInitializationFailed() {

    }
}
