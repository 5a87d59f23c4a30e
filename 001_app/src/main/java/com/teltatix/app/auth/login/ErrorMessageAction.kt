/*
 * Callback that shows the text_something_went_wrong string as an error on the given login
 * activity.
 */
package com.teltatix.app.auth.login

import com.teltatix.app.R

class ErrorMessageAction(private val activity: LoginActivity) : () -> Unit {

    override fun invoke() {
        activity.showErrorMessage(activity.getString(R.string.text_something_went_wrong))
    }
}
