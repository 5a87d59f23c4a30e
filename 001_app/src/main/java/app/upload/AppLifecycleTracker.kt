package app.upload

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Counts started and resumed activities to tell the listener when the app
 * moves between foreground and background.
 */
internal class AppLifecycleTracker(private val listener: AppStateListener) :
    Application.ActivityLifecycleCallbacks {

    /**
     * The counters rise on resume and start and fall on pause and stop. The flags begin true so
     * the first resume and the first start both fire.
     */
    private val resumedCount = AtomicInteger(0)
    private val startedCount = AtomicInteger(0)
    private val paused = AtomicBoolean(true)
    private val stopped = AtomicBoolean(true)

    // region Application.ActivityLifecycleCallbacks

    override fun onActivityPaused(
        activity: Activity
    ) {
        // This fires once, when the last resumed activity pauses. getAndSet blocks a second
        // onBackground until a resume clears paused.
        if (resumedCount.decrementAndGet() == 0 && !paused.getAndSet(true)) {
            listener.onBackground()
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // Only the first resume after a pause reports foreground, so a second activity resuming
        // does nothing.
        if (resumedCount.incrementAndGet() == 1 && paused.getAndSet(false)) {
            listener.onForeground()
        }
    }

    override fun onActivityStarted(
        activity: Activity
    ) {
        // The first start since the last full stop cancels uploads. Clearing stopped keeps later
        // starts from cancelling again.
        if (startedCount.incrementAndGet() == 1 && stopped.getAndSet(false)) {
            listener.cancelUploads()
        }
    }

    override fun onActivityStopped(
        activity: Activity
    ) {
        // Uploads are scheduled only when no activity is started and paused is true. Setting
        // stopped lets the next start cancel again.
        if (startedCount.decrementAndGet() == 0 && paused.get()) {
            listener.scheduleUploads()
            stopped.set(true)
        }
    }

    // region unused

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // no op
    }

    override fun onActivityDestroyed(activity: Activity) {
        // no op
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // no op
    }

    /**
     * Listener that gets called when foreground and background state changes are detected.
     */
    interface AppStateListener {
        fun onForeground()
        fun onBackground()

        /**
         * Hook to cancel running uploads
         */
        fun cancelUploads()

        /**
         * Hook to reschedule uploads when app goes to background
         */
        fun scheduleUploads()
    }
}
