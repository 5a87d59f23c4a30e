/*
 * Wraps the activity's back-press callback as a function; invoking it finishes the activity.
 */
package com.teltatix.app.stilib.presentation.activity.bridabex

internal class BackPressAction(
    private val activity: BridaBexInfoActivity
) : () -> Unit {
    override fun invoke() {
        activity.backPressCallback.handleOnBackPressed()
    }
}
