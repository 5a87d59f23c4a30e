/*
 * Adapts a LoginMemberCallback to a (LoginMemberResponse) -> Unit function, passing each response
 * straight to onSuccess.
 */
package app.callbacks

import com.teltatix.app.network.model.response.LoginMemberResponse
import app.login.LoginMemberCallback

class LoginMemberSuccessCallback(
    private val callback: LoginMemberCallback
) : (LoginMemberResponse) -> Unit {

    override fun invoke(
        response: LoginMemberResponse
    ) {
        callback.onSuccess(
            response
        )
    }
}
