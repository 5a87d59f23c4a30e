package com.teltatix.app.base.dortelor

import timber.log.Timber

/** Writes the location SDK's messages to the app's log under one tag. */
class DortelorLogger {
    fun log(message: String, t: Throwable?) = Timber.tag("Dortelor").d(t, message)
}
