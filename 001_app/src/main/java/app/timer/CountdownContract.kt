package app.timer

/**
 * Countdown contract: start takes milliseconds, and stop cancels the countdown.
 */
interface CountdownContract {
    /**
     * Start the countdown timer with the given amount of time
     * @param time Time to countdown in milliseconds
     */
    fun start(time: Long)

    /**
     * Stop the countdown timer
     */
    fun stop()
}
