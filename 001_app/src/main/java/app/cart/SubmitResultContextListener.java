/*
 * Injects the submit-result activity once, when its context first becomes available, by casting
 * the activity's component to the submit-result entry point and handing it the activity cast to
 * SubmitResultItemProductActivity.
 */
package app.cart;

import android.content.Context;

import com.teltatix.app.home.cart.add_item_product.submitresult.SubmitResultItemProductActivity;

import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SubmitResultContextListener implements OnContextAvailableListener {
    public final SubmitResultActivityBase activity;

    public SubmitResultContextListener(
        SubmitResultActivityBase activity
    ) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(
        Context context
    ) {
        if(!activity.injected){
            // Set before injection, so later callbacks don't inject again.
            activity.injected = true;

            ((SubmitResultEntryPoint) activity.generatedComponent()).injectSubmitResultItemProduct((SubmitResultItemProductActivity)UnsafeCasts.unsafeCast(activity));
        }
    }
}
