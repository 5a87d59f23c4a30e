package com.teltatix.app.stilib.presentation.activity.postempo

/**
 * Closes this activity, then hands off to the factory's PosTempo intent.
 */
internal class FinishAndRoute(
    private val activity: PosTempoActivity
) : () -> Unit {
    override fun invoke() {
        with(activity) {
            finish()
            appRoute.createPosTempoIntent(this)
        }
    }
}
