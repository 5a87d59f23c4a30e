/*
 * A function object for the back click that runs the activity's back-press callback.
 */
package com.teltatix.app.home.dashboard.compose.draftorder.screen

class DraftOrderBackAction(
    private val activity: DraftOrderListActivity
) : () -> Unit {
    override fun invoke() {
        activity.backPressedCallback.handleOnBackPressed()
    }
}
