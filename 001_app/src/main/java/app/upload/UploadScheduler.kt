/*
 * Reacts to upload hooks from the lifecycle tracker. cancelUploads cancels all WorkManager work.
 * scheduleUploads starts the upload worker, but only when the latest connectivity value equals 1.
 * Both paths do nothing if the context has been collected, and nothing if WorkManager.getInstance
 * throws. The foreground and background callbacks do nothing.
 */
package app.upload

import android.content.Context
import androidx.work.WorkManager
import app.datadog2.DatadogLoggers
import app.networkinfo.NetworkInfoProvider
import app.work.scheduleUploadWorker
import java.lang.ref.WeakReference

internal class UploadScheduler(private val networkInfoProvider: NetworkInfoProvider, context: Context) :
    AppLifecycleTracker.AppStateListener {

    // we use a weak reference here to not leak any context reference
    private val contextRef = WeakReference(context)

    override fun cancelUploads() {
        contextRef.get()?.let {
            // getInstance throws when WorkManager is not initialized, and this probe turns that
            // into false so the work is skipped.
            if (try {
                    WorkManager.getInstance(it)
                    true
                } catch (e: Exception) {
                    // not initialized
                    false
                }
            ) {
                // cancelAllWork stops every job of the app, not only the upload worker.
                try {
                    // Cancel all uploads when the app is in the foreground
                    WorkManager.getInstance(it).cancelAllWork()
                } catch (e: IllegalStateException) {
                    // Only IllegalStateException is logged here, so other exceptions propagate to
                    // the caller.
                    DatadogLoggers.ddLogger.logEventWithError(
                        "Error cancelling the UploadWorker", e)
                }
            }
        }
    }

    override fun scheduleUploads() {
        // Any other connectivity value skips scheduling, and nothing here retries it.
        if (networkInfoProvider.getLatestNetworkInfo().connectivity ==
            1) {
            contextRef.get()?.let {
                if (try {
                        WorkManager.getInstance(it)
                        true
                    } catch (e: Exception) {
                        // not initialized
                        false
                    }
                ) {
                    scheduleUploadWorker(it)
                }
            }
        }
    }

    override fun onForeground() {
        // no-op
    }

    override fun onBackground() {
        // no-op
    }
}
