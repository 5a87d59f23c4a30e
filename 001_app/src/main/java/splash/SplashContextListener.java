/*
 * Context-available callback that injects the splash activity. It sets the injected flag, then
 * passes the activity to its Hilt component through SplashActivityEntryPoint.
 */
package splash;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.teltatix.app.splash.SplashActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class SplashContextListener implements OnContextAvailableListener {
    public final InjectableSplashActivity activity;
    public SplashContextListener(InjectableSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableSplashActivity activity = this.activity;
        // Inject only once per activity instance
        if (activity.injected) {
            return;
        }
        // Set before injecting, so a repeated callback returns early. The unchecked cast that
        // follows relies on the activity really being a SplashActivity.
        activity.injected = true;
        ((SplashActivityEntryPoint) activity.generatedComponent()).injectSplashActivity((SplashActivity) UnsafeCasts.unsafeCast(activity));
    }
}
