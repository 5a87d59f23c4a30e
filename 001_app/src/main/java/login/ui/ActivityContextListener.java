/*
 * Injects the login dialog activity's fields once, when its context becomes available, by casting
 * the activity's generated component to MultipleLoginInjector.
 */
package login.ui;

import android.content.Context;

import com.teltatix.app.MultipleLoginDialogActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class ActivityContextListener implements androidx.activity.contextaware.OnContextAvailableListener {

    public final InjectableActivity activity;

    public ActivityContextListener(InjectableActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivity injectableActivity = this.activity;
        // Because of the injected flag, later context callbacks do nothing, so injection runs at
        // most once per activity instance.
        if (injectableActivity.injected) {
            return;
        }
        injectableActivity.injected = true;
        MultipleLoginInjector multipleLoginInjector = (MultipleLoginInjector) injectableActivity.generatedComponent();
        multipleLoginInjector.inject((MultipleLoginDialogActivity) UnsafeCasts.unsafeCast(injectableActivity));
    }
}
