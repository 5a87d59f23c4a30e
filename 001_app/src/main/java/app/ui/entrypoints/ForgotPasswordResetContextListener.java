/*
 * Context-available callback registered by BaseHiltActivity that injects the forgot-password reset
 * activity once. It sets the injected flag and gets the activity's generated component. It casts
 * that component to the reset entry point and passes in the activity cast to its concrete class.
 */
package app.ui.entrypoints;

import android.content.Context;

import com.teltatix.app.auth.forgot.reset.ForgotPasswordResetActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

public final class ForgotPasswordResetContextListener implements OnContextAvailableListener {
    public final BaseHiltActivity activity;

    public ForgotPasswordResetContextListener(BaseHiltActivity baseHiltActivity) {
        this.activity = baseHiltActivity;
    }

    @Override // contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        BaseHiltActivity activity = this.activity;
        if (!activity.injected) {
            // Flag first, then inject, so repeated callbacks skip injection.
            activity.injected = true;
            ((ForgotPasswordResetActivityInjector) activity.generatedComponent()).injectForgotPasswordResetActivity((ForgotPasswordResetActivity) UnsafeCasts.unsafeCast(activity));
        }
    }
}
