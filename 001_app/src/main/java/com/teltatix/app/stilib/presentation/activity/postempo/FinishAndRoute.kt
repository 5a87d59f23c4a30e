package com.teltatix.app.stilib.presentation.activity.postempo

/**
 * Closes this activity, then starts the factory's PosTempo intent.
 */
internal class FinishAndRoute(
    private val activity: PosTempoActivity
) : () -> Unit {
    override fun invoke() {
        with(activity) {
            finish()
            startActivity(appRoute.createPosTempoIntent(this))
        }
    }
}
