/*
 * Token callback that builds a login request from the activity's password and phone fields, the
 * given token and an empty fourth argument, then passes it to the presenter when one exists.
 */
package com.teltatix.app.auth.login

import app.textwatch.textOf
import com.teltatix.app.network.model.request.LoginMemberRequest

class LoginRequestAction(private val activity: LoginActivity) : (String) -> Unit {

    override fun invoke(token: String) {
        activity.presenter
            ?.loginMember(
                LoginMemberRequest(
                    password = activity.inputPassword.text.toString(),
                    phoneNumber = activity.inputPhoneNumber.textOf(),
                    fcmToken = token,
                    ""
                )
            )
    }
}
