/*
 * RxJava Action that, when run, fetches a messaging token for the login screen, handing
 * ErrorMessageAction and LoginRequestAction to Helpers.fetchMessagingToken as its two callbacks.
 */
package app.login;

import com.teltatix.app.auth.login.ErrorMessageAction;
import com.teltatix.app.auth.login.LoginActivity;
import com.teltatix.app.auth.login.LoginRequestAction;

import app.clicklisteners.Helpers;

import kotlin.jvm.internal.Intrinsics;

public final class LoginRunnable implements io.reactivex.functions.Action {
    public final LoginActivity activity;

    public LoginRunnable(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void run() {
        LoginActivity activity = this.activity;
        // Throws NullPointerException when built with a null activity, before any token request is
        // made.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Helpers.fetchMessagingToken(new ErrorMessageAction(activity), new LoginRequestAction(activity));
    }
}
