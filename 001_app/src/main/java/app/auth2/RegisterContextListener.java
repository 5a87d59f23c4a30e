/*
 * Injects the register activity once, when its context first becomes available, by casting the
 * activity's component to the entry point and handing it the activity cast to RegisterActivity.
 */
package app.auth2;

import android.content.Context;

import com.teltatix.app.auth.register.RegisterActivity;

import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class RegisterContextListener implements OnContextAvailableListener {
    public final RegisterActivityBase activity;

    public RegisterContextListener(
        RegisterActivityBase activity
    ) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(
        Context context
    ) {
        if(!activity.injected){
            // Set before injection, so later callbacks don't inject again.
            activity.injected = true;

            ((RegisterActivityEntryPoint) activity.generatedComponent()).injectRegisterActivity((RegisterActivity)UnsafeCasts.unsafeCast(activity));
        }
    }
}
