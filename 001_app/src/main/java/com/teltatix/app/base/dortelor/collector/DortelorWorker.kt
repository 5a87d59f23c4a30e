/*
 * Runs one Dortelor collection pass each time WorkManager fires the periodic job; Hilt supplies
 * the collector and logger, while WorkManager supplies the context and parameters.
 */
package com.teltatix.app.base.dortelor.collector

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import com.teltatix.app.base.dortelor.DortelorLogger

@HiltWorker
class DortelorWorker @AssistedInject constructor (
        @Assisted context: Context,
        @Assisted params: WorkerParameters,
        private val collector: DortelorCollector,
        private val logger: DortelorLogger
) : Worker (context, params) {
    override fun doWork(): Result {
        logger.log("DortelorWorker: doWork() tracking", null)
        collector.collectEvents()
        // Success is returned whatever collectEvents did, so WorkManager never retries a run.
        return Result.Success()
    }
}
