package app.timer

import android.os.CountDownTimer
import composeutil.padTwoDigits

/**
 * Controller to manage Countdown
 */
class CountdownController : CountdownContract {
    private var timer: TickTimer? = null
    /**
     * Read on every tick and on finish, so it can be swapped or cleared mid-run.
     */
    var listener: TimerListener? = null

    override fun start(time: Long) {
        // Each call cancels any running timer and builds a new one.
        timer?.cancel()
        timer = TickTimer(time, this)
        timer?.start()
    }

    override fun stop() {
        timer?.cancel()
    }

    /**
     * Listener to send state updates to the view
     */
    interface TimerListener {
        /**
         * Callback when the countdown is finished
         */
        fun onFinished()

        /**
         * Callback on each tick with the remaining time
         * @param hour Remaining hour
         * @param minute Remaining minute
         * @param second Remaining second
         */
        fun onTick(hour: String, minute: String, second: String)
    }

    /**
     * Our main timer
     * @param time Total time to countdown in milliseconds
     * @param controller Reference to the controller to send ticks to
     */
    private class TickTimer(
        time: Long,
        private val controller: CountdownController
    ) : CountDownTimer(time, 1000) {
        /**
         * Called by [CountDownTimer] when time is up
         */
        override fun onFinish() {
            // CountDownTimer gives no guaranteed zero tick, so the view should show completion
            // here.
            controller.listener?.onFinished()
        }

        /**
         * Called by [CountDownTimer] on each tick with the remaining time
         */
        override fun onTick(millisUntilFinished: Long) {
            // For 3,723,000 ms this gives 01, 02, 03. Hours wrap at 24, so 25 hours shows as 01.
            val hours = (millisUntilFinished / (1000 * 60 * 60)) % 24
            val minutes = (millisUntilFinished / (1000 * 60)) % 60
            val seconds = (millisUntilFinished / 1000) % 60
            controller.listener?.onTick(
                padTwoDigits(hours),
                padTwoDigits(minutes),
                padTwoDigits(seconds))
        }
    }
}
