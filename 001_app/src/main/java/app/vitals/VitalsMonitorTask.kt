/*
 * Runnable that reads the source and passes non-null values to the observer, but only while the
 * active context's appState equals 2.
 */
package app.vitals

import androidx.compose.ui.platform.u0_2
import app.telemetry.ContextStore
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class VitalsMonitorTask(
    private val source: VitalSource,
    private val observer: VitalObserver,
    private val executor: ScheduledExecutorService,
    private val intervalMillis: Long
) : Runnable {
    override fun run() {
        if (ContextStore.getActiveContext().appState == 2) {
            val value = source.readCpuTime()
            if (value != null) {
                observer.accept(value)
            }
        }
        // This call runs on every pass, even when no sample was taken, and hands this task, the
        // executor and intervalMillis to u0_2.z.
        u0_2.z(executor, "Vitals monitoring", intervalMillis, TimeUnit.MILLISECONDS, this)
    }
}
