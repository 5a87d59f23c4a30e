package com.teltatix.app.common

import rl.a_2
import w10.Logger

object WrapAroundDisposableError : Function1<Throwable, Unit> {
    /**
     * Logs the message, or an empty string when it is null, then hands the error to a_2.q().b.
     */
    override fun invoke(error: Throwable) {
        Logger.log(error.message ?: "")
        a_2.q().b(error)
    }
}
