/*
 * Performs Hilt field injection for a HiltActivityBase the first time a context becomes available,
 * through the ForgotPasswordInjector entry point on its generated component.
 */
package app.ui.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.teltatix.app.auth.forgot.ForgotPasswordActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class ActivityInjectorCallback implements OnContextAvailableListener {

    public final HiltActivityBase activity;

    public ActivityInjectorCallback(HiltActivityBase hiltActivityBase) {
        this.activity = hiltActivityBase;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        HiltActivityBase hiltActivityBase = this.activity;
        if (hiltActivityBase.injected) {
            return;
        }
        // The flag is set before injecting, so repeated context callbacks inject only once. The
        // activity must be a ForgotPasswordActivity, since the explicit cast throws
        // ClassCastException otherwise.
        hiltActivityBase.injected = true;
        ((ForgotPasswordInjector) hiltActivityBase.generatedComponent()).inject((ForgotPasswordActivity) UnsafeCasts.<ForgotPasswordActivity>unsafeCast(hiltActivityBase));
    }
}
