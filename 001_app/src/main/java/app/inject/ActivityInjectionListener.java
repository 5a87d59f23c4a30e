/*
 * Runs member injection for the activity the first time a context becomes available, through the
 * generated component's entry point. The injected flag keeps later context callbacks from
 * injecting again.
 */
package app.inject;

import android.content.Context;

import com.teltatix.app.auth.profile.password.MerchantProfilePasswordActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Listener associated with the activity to register injection process with its lifecycle.
 */
public final class ActivityInjectionListener implements OnContextAvailableListener {
    public final InjectableActivity activity;

    public ActivityInjectionListener(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivity injectableActivity;

        injectableActivity = activity;

        // The flag is set before injecting, so an injection that throws is not retried. The cast
        // to MerchantProfilePasswordActivity throws ClassCastException for any other subclass.
        if (!injectableActivity.injected) {
            injectableActivity.injected = true;

            ((ActivityInjectorEntryPoint) injectableActivity.generatedComponent())
                    .injectActivity((MerchantProfilePasswordActivity) UnsafeCasts.unsafeCast(injectableActivity));
        }
    }
}
