/*
 * Context-available listener added by BaseTransactionRecordDetailActivity's constructor. On the
 * callback it takes the activity's Hilt component and injects the activity, cast to its concrete
 * TransactionRecordDetailActivity type, through TransactionRecordDetailEntryPoint.
 */
package app.home.transaction;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.teltatix.app.home.sales_record.trx_record_details.TransactionRecordDetailActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class TransactionRecordDetailInjector implements OnContextAvailableListener {
    public final BaseTransactionRecordDetailActivity activity;

    public TransactionRecordDetailInjector(BaseTransactionRecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Inject only once, the first time a context becomes available.
        if (!activity.injected) {
            // The flag is set before inject runs, so any later callback skips injection even if
            // this attempt throws.
            activity.injected = true;
            ((TransactionRecordDetailEntryPoint) activity.generatedComponent()).inject((TransactionRecordDetailActivity) UnsafeCasts.unsafeCast(activity));
        }
    }
}
