/*
 * Runs as a Hilt-built WorkManager coroutine worker that casts its injected save-context use case
 * to the Dortelor interactor and sends the context to the API. Any exception is reported and
 * logged, and the work ends as failed.
 */
package com.teltatix.app.dortelor.presentation.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.teltatix.app.dortelor.domain.save.DortelorSaveContextInteractor
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import logging.AppLog
import reporting.ErrorReporter
import usecase.SentianceSaveContextUseCase

// Background worker that saves the Dortelor user context
@HiltWorker
class DortelorUserContextWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val saverUseCase: SentianceSaveContextUseCase
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        return try {
            (saverUseCase as DortelorSaveContextInteractor).sendToApi(true)
            Result.success()
        } catch (e: Exception) {
            ErrorReporter.getInstance().recordException(e)
            AppLog.e(e)
            // Returning failure rather than retry means WorkManager will not rerun this work
            // request.
            Result.failure()
        }
    }

}
