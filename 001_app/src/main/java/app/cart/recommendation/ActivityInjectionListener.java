/*
 * Runs member injection for a HiltBaseActivity once its context becomes available.
 * HiltBaseActivity registers this listener in its constructor. On the callback, the activity's
 * generated component is cast to SkuRecommendationEntryPoint, and the activity, cast to
 * SkuRecommendationActivity, is passed to injectSkuRecommendation.
 */
package app.cart.recommendation;

import android.content.Context;

import com.teltatix.app.home.cart.ordering.final_cart.recommendation.SkuRecommendationActivity;

import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityInjectionListener implements OnContextAvailableListener {
    public final HiltBaseActivity activity;

    public ActivityInjectionListener(HiltBaseActivity hiltBaseActivity) {
        this.activity = hiltBaseActivity;
    }

    // Injects the activity once, as soon as its context is available.
    @Override
    public final void onContextAvailable(Context context) {
        HiltBaseActivity hiltBaseActivity = activity;
        // The injected flag lives on the activity and is set before injecting, so any later
        // callback for the same activity skips injection.
        if (!hiltBaseActivity.injected) {
            hiltBaseActivity.injected = true;
            ((SkuRecommendationEntryPoint) hiltBaseActivity.generatedComponent()).injectSkuRecommendation((SkuRecommendationActivity) UnsafeCasts.unsafeCast(hiltBaseActivity));
        }
    }
}
