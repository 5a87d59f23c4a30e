package com.teltatix.app.home.dashboard

/**
 * Stateless, so one shared instance serves every success callback.
 */
internal object DeleteNotificationListSuccess : (Unit) -> Unit {
    override fun invoke(result: Unit) {
        // No action needed on success
    }

}
