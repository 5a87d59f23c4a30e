package app.inject;

import ads.AdvertisingIds;

import com.teltatix.app.auth.profile.password.MerchantProfilePasswordActivity;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Callable with {@link MerchantProfilePasswordActivity} as receiver.
 */
public final class PasswordActivityCallable implements Callable {
    public final MerchantProfilePasswordActivity activity;

    public PasswordActivityCallable(MerchantProfilePasswordActivity activity) {
        this.activity = activity;
    }

    /**
     * Looks up the advertising id info for this activity only when the callable is run, so the
     * caller chooses the thread.
     */
    @Override
    public final Object call() throws Exception {
        MerchantProfilePasswordActivity activity;

        activity = this.activity;
        // Throws a NullPointerException if the activity is null.
        Intrinsics.checkNotNullParameter(activity, "this$0");

        return AdvertisingIds.getAdvertisingIdInfo(activity);
    }
}
