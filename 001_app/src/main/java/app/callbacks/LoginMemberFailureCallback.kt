/*
 * Adapts a LoginMemberCallback to an (ApiError) -> Unit function, forwarding every error to
 * onError.
 */
package app.callbacks

import app.login.LoginMemberCallback

class LoginMemberFailureCallback(
    private val callback: LoginMemberCallback
) : (ApiError) -> Unit {

    override fun invoke(
        error: ApiError
    ) {
        callback.onError(
            error
        )
    }
}
