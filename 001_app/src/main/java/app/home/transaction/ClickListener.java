/*
 * Dispatches a view click to one of two unrelated targets, chosen by the type code given at
 * construction. The stored target is cast to whatever class that code expects.
 */
package app.home.transaction;

import android.view.View;

import com.teltatix.app.home.sales_record.trx_record_details.TransactionRecordDetailActivity;
import com.teltatix.app.stilib.ui.fragment.kyc.tier.submission.KycTierSubmissionUpdateFragment;

import app.callback.Callbacks;

public final class ClickListener implements View.OnClickListener {
    /**
     * Must agree with target: 0 needs a TransactionRecordDetailActivity, and any other value needs
     * a KycTierSubmissionUpdateFragment, or onClick throws ClassCastException.
     */
    public final int type;
    public final Object target;
    public ClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Type 0 closes the transaction record detail screen; any other type notifies the KYC fragment's listener.
        switch (type) {
            case 0:
                ((TransactionRecordDetailActivity) target).onBackPressed();
                break;
            default:
                KycTierSubmissionUpdateFragment fragment = (KycTierSubmissionUpdateFragment) target;
                Callbacks listener = fragment.listener;
                // If the fragment has no listener set, the click does nothing.
                if (listener != null) {
                    listener.onError();
                }
                break;
        }
    }
}
