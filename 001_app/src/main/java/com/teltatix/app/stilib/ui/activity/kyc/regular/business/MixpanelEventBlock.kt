package com.teltatix.app.stilib.ui.activity.kyc.regular.business

import analytics.EventSender

/**
 * Passed to mixpanel in onDestroy to flush events still queued.
 */
object MixpanelEventBlock : (EventSender) -> Unit {
    override fun invoke(mixpanel: EventSender) {
        mixpanel.flush()
    }
}
