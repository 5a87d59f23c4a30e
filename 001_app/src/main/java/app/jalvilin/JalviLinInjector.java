package app.jalvilin;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.teltatix.app.stilib.ui.activity.transaction.valtevan.JalviLinActivity;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Registered by BaseJalviLinActivity's constructor. On the first context callback, it
 * injects the activity from its Hilt activity component.
 */
public final class JalviLinInjector implements OnContextAvailableListener {
    public final BaseJalviLinActivity activity;

    public JalviLinInjector(BaseJalviLinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Inject only once, the first time a context becomes available.
        if (!activity.injected) {
            activity.injected = true;
            ((JalviLinEntryPoint) activity.generatedComponent()).inject((JalviLinActivity) UnsafeCasts.unsafeCast(activity));
        }
    }
}
