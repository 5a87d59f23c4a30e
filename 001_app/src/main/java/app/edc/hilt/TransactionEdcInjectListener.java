/*
 * Performs the one-time member injection for an InjectableTransactionEdcActivity by reading and
 * setting its injected flag, then calling TransactionEdcEntryPoint on the generated component.
 */
package app.edc.hilt;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.teltatix.app.stilib.ui.activity.transaction.edc.transaction.TransactionEdcActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class TransactionEdcInjectListener implements OnContextAvailableListener {
    public final InjectableTransactionEdcActivity activity;

    public TransactionEdcInjectListener(InjectableTransactionEdcActivity activity) {
        this.activity = activity;
    }

    // Injects the activity once, when its context becomes available.
    @Override
    public final void onContextAvailable(Context context) {
        InjectableTransactionEdcActivity injectableTransactionEdcActivity = activity;
        if (!injectableTransactionEdcActivity.injected) {
            // The flag is set before injecting, so a repeated callback does nothing. The activity
            // must really be a TransactionEdcActivity, or the cast below throws
            // ClassCastException.
            injectableTransactionEdcActivity.injected = true;
            ((TransactionEdcEntryPoint) injectableTransactionEdcActivity.generatedComponent())
                    .injectTransactionEdc((TransactionEdcActivity) UnsafeCasts.unsafeCast(injectableTransactionEdcActivity));
        }
    }
}
