/*
 * Connects the activity's context-available callback to Hilt injection. When the context arrives,
 * it asks the activity for its generated component and injects the activity, cast to
 * SecurityQuestionActivity, through ActivityEntryPoint.
 */
package app.changenumber;

import android.content.Context;

import com.teltatix.app.auth.changenumber.securityquestion.SecurityQuestionActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class ActivityInjectorListener implements androidx.activity.contextaware.OnContextAvailableListener {

    public final InjectableActivity activity;

    public ActivityInjectorListener(InjectableActivity activity) {
        this.activity = activity;
    }

    // Injects the activity once, as soon as its context is available.
    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivity target = this.activity;
        if (!target.injected) {
            // The flag is set before injecting, so a repeated callback finds it true and skips the
            // work.
            target.injected = true;
            Object entryPoint = target.generatedComponent();
            ((ActivityEntryPoint)entryPoint).inject((SecurityQuestionActivity) UnsafeCasts.unsafeCast(this.activity));
        }

    }

}
