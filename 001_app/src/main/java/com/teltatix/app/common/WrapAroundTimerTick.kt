/*
 * Adapts a no-argument function into a Long callback that ignores the tick.
 */
package com.teltatix.app.common

class WrapAroundTimerTick(private val function: () -> Unit) : Function1<Long, Unit> {

    override fun invoke(tick: Long) {
        function()
    }
}
