package com.teltatix.app.home.dashboard

/**
 * Stateless, so one shared instance serves every success callback.
 */
internal object DeleteNotificationListSuccess : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        // No action needed on success
    }

}
