package com.teltatix.app.base.delegate.logout

import android.content.Context
import app.callbacks.ApiError
import app.callbacks.ResultCallback

/**
 * The server's answer to a logout request: once the server has answered, the local session is
 * cleared and the screen goes to login; when the request fails, the screen shows the error and the
 * user stays signed in.
 */
class LogoutCallback(
    private val delegation: LogoutDelegation,
    private val context: Context,
    private val entryPoint: LogoutDelegation.LogoutEntryPoint
) : ResultCallback<Boolean> {
    override fun onSuccess(result: Boolean) {
        LogoutDelegation.logout(delegation, context, entryPoint.preferencesManager())
        delegation.view?.onLogoutSuccess()
    }

    override fun onError(error: ApiError) {
        delegation.view?.onLogoutError(error.errorMessage)
    }
}
