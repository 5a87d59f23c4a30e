/*
 * Wraps the advertising id lookup as a Callable so a caller can run it later. call passes the held
 * activity as the context and returns the lookup's result unchanged; any exception it throws
 * propagates.
 */
package app.inject;

import app.lambdas.AdvertisingIdClient;

import com.teltatix.app.auth.profile.password.MerchantProfilePasswordActivity;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Callable with {@link MerchantProfilePasswordActivity} as receiver.
 */
public final class PasswordActivityCallable implements Callable<AdvertisingIdClient.AdvertisingIdInfo> {
    public final MerchantProfilePasswordActivity activity;

    public PasswordActivityCallable(MerchantProfilePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final AdvertisingIdClient.AdvertisingIdInfo call() throws Exception {
        MerchantProfilePasswordActivity activity;

        activity = this.activity;
        // A null activity stops here with an exception, before the lookup runs.
        Intrinsics.checkNotNullParameter(activity, "this$0");

        return AdvertisingIdClient.INSTANCE.getAdvertisingIdInfo(activity);
    }
}
