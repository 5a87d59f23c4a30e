/*
 * Runs member injection for the OTP screen as soon as the activity gets its context. The
 * InjectableActivity constructor registers this listener.
 */
package app.otp;

import android.content.Context;

import com.teltatix.app.auth.changenumber.otp.ChangeNumberOtpActivity;

import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class InjectOnContextListener implements OnContextAvailableListener {
    public final InjectableActivity activity;
    public InjectOnContextListener(final InjectableActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onContextAvailable(final Context context) {
        InjectableActivity injectableActivity = activity;
        // The injected flag makes injection happen at most once, even if this callback fires more
        // than once.
        if (!injectableActivity.injected) {
            // The activity is cast to ChangeNumberOtpActivity, so this listener works only for
            // that screen; any other subclass throws ClassCastException.
            injectableActivity.injected = true;
            ((ChangeNumberOtpEntryPoint) injectableActivity.generatedComponent()).inject(
                (ChangeNumberOtpActivity) UnsafeCasts.unsafeCast(injectableActivity)
            );
        }
    }
}
