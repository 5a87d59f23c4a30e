/*
 * Handles a minus tap on a manual-item row. It reads the displayed count, lowers it by one, stores
 * the result on the bound item, and reports a replacement item tagged "minus" to the list's
 * listener. The report carries the row's current name text, the new count and the bound item's
 * prices, at the row's adapter position taken at click time.
 */
package merchant.order;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.teltatix.app.R;

import app.clicklisteners.Helpers;
import app.textwatch.EditTextExtKt;

public final class MinusClickListener implements View.OnClickListener {
    public final MerchantManualItemAdapter.ItemViewHolder holder;
    public final MerchantManualItem item;
    public final MerchantManualItemAdapter.ItemListener listener;

    public MinusClickListener(MerchantManualItemAdapter.ItemListener listener, MerchantManualItemAdapter.ItemViewHolder holder, MerchantManualItem item) {
        this.holder = holder;
        this.item = item;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        RecyclerView.ViewHolder holder = this.holder;
        MerchantManualItem item = this.item;
        MerchantManualItemAdapter.ItemListener listener = this.listener;
        AppCompatEditText countText = (AppCompatEditText) holder.itemView.findViewById(R.id.et_count_item);
        // A blank or non-numeric count gives null, and then the tap does nothing at all, not even
        // the listener call.
        Integer count = Helpers.Companion.parseIntOrNull(EditTextExtKt.textOf(countText));
        if (count != null) {
            int newCount = count.intValue() - 1;
            // The item receives the new count even when it drops to zero or below.
            item.setRequestQty(newCount);
            // The field is rewritten only for a positive result. From "1", the item and the report
            // get 0 while the field still shows "1"; from "3", all three show 2.
            if (newCount > 0) {
                ((AppCompatEditText) holder.itemView.findViewById(R.id.et_count_item)).setText(String.valueOf(newCount));
            }
            int absoluteAdapterPosition = holder.getAbsoluteAdapterPosition();
            AppCompatEditText nameText = (AppCompatEditText) holder.itemView.findViewById(R.id.et_enter_item_name);
            String name = EditTextExtKt.textOf(nameText);
            Integer quantity = newCount;
            Double buyPrice = item.getBuyPrice();
            Double sellPrice = item.getSellPrice();
            listener.onItemChanged(absoluteAdapterPosition, new MerchantManualItem(name, quantity, "minus", buyPrice, sellPrice));
        }
    }
}
