/*
 * Builds and sends a registration request as an RxJava Action: it reads the device's advertising
 * id, wraps phone number, password, token and that id in a RegisterRequest, and registers through
 * the presenter's repository with a RegisterCallback. Any exception is logged and reported instead
 * of rethrown, so the Action itself completes normally.
 */
package app.ui.listeners3;

import com.teltatix.app.auth.register.user.RegisterUserActivity;
import com.teltatix.app.network.model.request.RegisterRequest;

import app.lambdas.AdvertisingIdClient;
import logging.AppLog;
import reporting.ErrorReporter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;

/** Sends the registration request with the device's advertising id. */
public final class RegisterUserRunnable implements Action {
    public final RegisterUserActivity activity;

    public final String phoneNumber;

    public final String password;

    public final String fcmToken;

    public RegisterUserRunnable(RegisterUserActivity activity, String phoneNumber, String password, String fcmToken) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
        this.password = password;
        this.fcmToken = fcmToken;
    }

    @Override
    public final void run() {
        RegisterUserActivity registerUserActivity = activity;
        String phoneNumber = this.phoneNumber;
        String password = this.password;
        String fcmToken = this.fcmToken;
        // Each captured value is checked for null before any work, so a null throws before the
        // advertising id is read.
        Intrinsics.checkNotNullParameter(registerUserActivity, "this$0");
        Intrinsics.checkNotNullParameter(phoneNumber, "$phoneNumber");
        Intrinsics.checkNotNullParameter(password, "$password");
        Intrinsics.checkNotNullParameter(fcmToken, "$fcmToken");
        try {
            AdvertisingIdClient.AdvertisingIdInfo adInfo = AdvertisingIdClient.INSTANCE.getAdvertisingIdInfo(registerUserActivity);
            RegisterPresenter registerPresenter = registerUserActivity.getPresenter();
            // A null presenter skips the request silently, with no log.
            if (registerPresenter != null) {
                String adID = adInfo.getId();
                // Only the first four fields are filled; the remaining ten are passed as null.
                RegisterRequest register = new RegisterRequest(password, phoneNumber, fcmToken, adID, null, null, null, null, null, null, null, null, null, null);
                Disposable subscriptionRegister = registerPresenter.getRepository().register(register, new RegisterCallback(registerPresenter));
                registerPresenter.getDisposables().add(subscriptionRegister);
            }
        } catch (Exception e) {
            AppLog appLog = AppLog.INSTANCE;
            String message = e.getMessage();
            // A null message is logged as an empty string, while the exception itself is still
            // reported in full.
            if (message == null) {
                message = "";
            }
            appLog.log(message);
            ErrorReporter.getInstance().report(e);
        }
    }
}
