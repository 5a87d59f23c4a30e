/*
 * Injects dependencies into the activity the first time its context becomes available, through the
 * Hilt component of HiltComponentActivity.
 */
package app.login;

import android.content.Context;

import com.teltatix.app.auth.login.LoginActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class LoginActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    public final HiltComponentActivity activity;

    public LoginActivityInjector(HiltComponentActivity hiltComponentActivity) {
        this.activity = hiltComponentActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltComponentActivity hiltComponentActivity = this.activity;
        if (!hiltComponentActivity.injected) {
            // injected is set before the call, so later callbacks skip injection. The activity
            // must be a LoginActivity, because the entry point's method accepts only that type.
            hiltComponentActivity.injected = true;
            ((LoginEntryPoint) hiltComponentActivity.generatedComponent()).injectLoginActivity((LoginActivity) UnsafeCasts.unsafeCast(hiltComponentActivity));
        }
    }
}
