/*
 * Injects PromoDetailActivity's members when the promo base activity's context becomes available,
 * getting the Hilt entry point from its component.
 */
package app.promo;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.teltatix.app.stilib.ui.activity.transaction.promo.PromoDetailActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class PromoDetailContextListener implements OnContextAvailableListener {
    public final PromoBaseActivity activity;

    public PromoDetailContextListener(PromoBaseActivity promoBaseActivity) {
        this.activity = promoBaseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        PromoBaseActivity activity = this.activity;
        // The flag is set before inject, so a second context callback skips injection; the cast
        // takes the activity to be a PromoDetailActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((PromoDetailEntryPoint) activity.generatedComponent()).inject((PromoDetailActivity) UnsafeCasts.unsafeCast(activity));
        }
    }
}
