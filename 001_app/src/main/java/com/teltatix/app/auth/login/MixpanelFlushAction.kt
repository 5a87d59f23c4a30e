package com.teltatix.app.auth.login

import events.EventSender

/**
 * This flushes the sender's queued events; the login screen calls it when it is destroyed.
 */
object MixpanelFlushAction : (EventSender) -> Unit {

    override fun invoke(mixpanel: EventSender) {
        mixpanel.flush()
    }
}
