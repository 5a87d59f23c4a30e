/*
 * Context-available listener that runs Hilt field injection into the sales record activity the
 * first time its context is ready, using the activity's generated component.
 */
package app.salesrecord;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.teltatix.app.home.merchant_sales.sales_record.SalesRecordActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class SalesRecordInjector implements OnContextAvailableListener {
    public final SalesRecordBaseActivity activity;

    public SalesRecordInjector(SalesRecordBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        SalesRecordBaseActivity activity = this.activity;
        // The flag is set before injecting, so any later callback on the same instance skips
        // injection even if this one throws.
        if (!activity.injected) {
            activity.injected = true;
            ((SalesRecordEntryPoint) activity.generatedComponent()).injectSalesRecordActivity((SalesRecordActivity) UnsafeCasts.unsafeCast(activity));
        }
    }
}
