package zenrovia;

import android.content.Context;

import com.teltatix.app.home.cart.history.ZenroViaActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects the activity once a context exists. The activity must be an ZenroViaActivity,
 * or the cast fails.
 */
public final class ZenroViaInjector implements OnContextAvailableListener {
    public final ZenroViaBaseActivity activity;

    public ZenroViaInjector(ZenroViaBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        ZenroViaBaseActivity base = activity;
        // The flag is set before injecting, so a repeated callback skips injection.
        if (!base.injected) {
            base.injected = true;
            ((ZenroViaEntryPoint) base.generatedComponent()).inject((ZenroViaActivity) UnsafeCasts.unsafeCast(base));
        }
    }
}
