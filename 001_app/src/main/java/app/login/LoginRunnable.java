package app.login;

import com.teltatix.app.auth.login.LoginActivity;

import app.clicklisteners.Helpers;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs the same token-then-login flow as the keyboard action, but with LoginActivity's nested
 * actions as the outcomes.
 */
public final class LoginRunnable implements aw.a_2 {
    public final LoginActivity activity;

    public LoginRunnable(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void run() {
        LoginActivity activity = this.activity;
        int requestNone = LoginActivity.REQUEST_NONE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Helpers.fetchMessagingToken(new LoginActivity.ErrorMessageAction(activity), new LoginActivity.LoginRequestAction(activity));
    }
}
