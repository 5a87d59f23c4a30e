/*
 * Injects an activity's dependencies the first time its context becomes available, using the
 * activity's generated Hilt component.
 */
package merchant.order;

import android.content.Context;

import com.teltatix.app.home.merchant_sales.ordering.add_manual_item.AddManualMerchantItemActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.UnsafeCasts;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final InjectableActivity activity;
    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivity activity = this.activity;
        // The flag is set before injecting so that later context callbacks skip injection; the
        // cast below succeeds only when the activity is an AddManualMerchantItemActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((AddManualMerchantItemActivityInjector) activity.generatedComponent()).injectActivity((AddManualMerchantItemActivity) UnsafeCasts.unsafeCast(activity));
        }
    }
    public ActivityContextListener(InjectableActivity activity) {
        this.activity = activity;
    }
}
