/*
 * Sends a back action through the activity's back dispatcher, like a system back press.
 */
package com.teltatix.app.stilib.presentation.activity.postempo

internal class BackPressDispatch(
    private val activity: PosTempoActivity,
) : () -> Unit {
    override fun invoke() {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
