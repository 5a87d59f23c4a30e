/*
 * Context-available listener that performs Hilt injection for the change-number activity at most
 * once per activity instance.
 */
package activity;

import android.content.Context;

import com.teltatix.app.auth.changenumber.onboarding.OnBoardingChangeNumberActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

public final class ChangeNumberInjector implements OnContextAvailableListener {
    public final ChangeNumberBaseActivity activity;

    public ChangeNumberInjector(ChangeNumberBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        ChangeNumberBaseActivity base = activity;
        if (!base.injected) {
            // The flag is set before injecting, so a later context callback on the same activity
            // skips injection; the cast requires the activity to be an
            // OnBoardingChangeNumberActivity.
            base.injected = true;
            ((ChangeNumberEntryPoint) base.generatedComponent()).inject((OnBoardingChangeNumberActivity) UnsafeCasts.unsafeCast(base));
        }
    }
}
