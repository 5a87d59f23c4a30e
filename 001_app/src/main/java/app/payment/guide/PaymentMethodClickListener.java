/*
 * Click handler for a payment guide row. It marks the clicked row as the only selected one in the
 * shared array and then notifies the listener.
 */
package app.payment.guide;

import android.view.View;

public final class PaymentMethodClickListener implements View.OnClickListener {
    public final PaymentGuideAdapter.GuideViewHolder holder;

    public PaymentMethodClickListener(PaymentGuideAdapter.GuideViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        PaymentGuideAdapter.GuideViewHolder holder = this.holder;
        int adapterPosition = holder.getAdapterPosition();
        // -1 is RecyclerView's no-position value, seen while the holder is being removed or not
        // yet bound, so such clicks are ignored.
        if (adapterPosition != -1) {
            // Only the clicked item stays expanded
            int[] iArr = holder.getSelectedItems();
            int length = iArr.length;
            for (int i = 0; i < length; i = i + 1) {
                // With three rows and a click on row 1, the array becomes 0,1,0. Clicking a row
                // that is already open leaves it open.
                iArr[i] = i == adapterPosition ? 1 : 0;
            }
            holder.getListener().onGuideToggle();
        }
    }
}
