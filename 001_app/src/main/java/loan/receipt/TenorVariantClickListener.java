/*
 * Handles a tap on one tenor option. It stores the adapter position and rewrites the holder's
 * selection array so only the tapped index is marked. It then tells the listener first that a
 * custom tenor was requested, and afterwards which tenor and billing cycle were chosen.
 */
package loan.receipt;

import android.view.View;

import com.teltatix.app.stilib.data.model.response.LoanLimitRangeAndTenorResponse;

import kotlin.jvm.internal.Intrinsics;

public final class TenorVariantClickListener implements View.OnClickListener {
    public final LoanLimitRangeAndTenorResponse.LoanLimitRange.Configuration.TenorVariant tenorVariant;
    public final int position;
    public final TenorAdapter.TenorViewHolder holder;

    public TenorVariantClickListener(TenorAdapter.TenorViewHolder tenorViewHolder, int position, LoanLimitRangeAndTenorResponse.LoanLimitRange.Configuration.TenorVariant tenorVariant) {
        this.holder = tenorViewHolder;
        this.position = position;
        this.tenorVariant = tenorVariant;
    }

    @Override
    public final void onClick(View view) {
        TenorAdapter.TenorViewHolder tenorViewHolder = this.holder;
        int position = this.position;
        LoanLimitRangeAndTenorResponse.LoanLimitRange.Configuration.TenorVariant tenorVariant = this.tenorVariant;
        Intrinsics.checkNotNullParameter(tenorViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(tenorVariant, "$itemData");
        // Shared static state set from the adapter position at click time, which can differ from
        // the position captured when this listener was made.
        TenorAdapter.selectedPosition = tenorViewHolder.getAdapterPosition();
        // Marks only the clicked item as selected.
        int length = tenorViewHolder.getSelectedItems().length;
        // Example: with three items and position 1 the array becomes [0, 1, 0]; if position lies
        // outside the array, every entry becomes 0.
        for (int index = 0; index < length; index++) {
            if (index == position) {
                tenorViewHolder.getSelectedItems()[index] = 1;
            } else {
                tenorViewHolder.getSelectedItems()[index] = 0;
            }
        }
        // Called before onTenorSelected, so the listener sees the custom-tenor request first.
        tenorViewHolder.getListener().onCustomTenorRequested();
        TenorAdapter.TenorListener tenorListener = tenorViewHolder.getListener();
        Integer tenor = tenorVariant.getTenor();
        // Nulls are replaced before reporting: a missing tenor is sent as 0 and a missing billing
        // cycle as an empty string.
        int tenorValue = tenor != null ? tenor.intValue() : 0;
        String billingCycle = tenorVariant.getBillingCycle();
        tenorListener.onTenorSelected(tenorValue, billingCycle == null ? "" : billingCycle);
    }
}
