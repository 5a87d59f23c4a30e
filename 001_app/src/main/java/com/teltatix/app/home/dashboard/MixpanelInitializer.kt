/*
 * Stateless function object that calls send on each EventSender it receives.
 */
package com.teltatix.app.home.dashboard

import analytics.EventSender

object MixpanelInitializer: ( EventSender) -> Unit {
    override fun invoke(mixpanel: EventSender) {
        mixpanel.send()
    }
}
