/*
 * On click, branches on the fragment's last loan details: if the loan is flagged eligible for the
 * KYC tier, it opens the KYC-tier submission screen with the requested amount and line-of-credit
 * application id; otherwise, it shows the fragment's KYC dialog.
 */
package app.home.handlers;

import android.content.Context;
import android.view.View;

import com.teltatix.app.home.dashboard.DashboardFragment;

import kotlin.jvm.internal.Intrinsics;
import app.image.Navigator;

public final class DashboardKycClickListener implements View.OnClickListener {
    public final DashboardFragment fragment;

    public DashboardKycClickListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        DashboardFragment fragment = this.fragment;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Comparing with Boolean.TRUE treats a null eligibility flag as not eligible, so null
        // leads to the dialog.
        if (Intrinsics.areEqual(fragment.lastLoanDetails.isEligibleForKycTier(), Boolean.TRUE)) {
            Context context = fragment.getContext();
            // A fragment detached from its context does nothing on click: it neither navigates nor
            // shows the dialog.
            if (context != null) {
                Navigator.IntentFactory intentFactory = Navigator.Companion.getIntents();
                // Amount and application id are read at click time, so they reflect whatever loan
                // details the fragment holds then.
                String requestedAmount = fragment.lastLoanDetails.getRequestedAmount();
                String lineOfCreditApplicationId = fragment.lastLoanDetails.getLineOfCreditApplicationId();
                intentFactory.getClass();
                fragment.startActivity(intentFactory.submitKycTierIntent(context, requestedAmount, lineOfCreditApplicationId));
            }
        } else {
            fragment.showKycDialog();
        }
    }
}
