/*
 * Handles a plus tap on a manual-item row. It reads the displayed count, raises it by one, and
 * stores the result both on the bound item and in the field. It then reports a replacement item
 * tagged "plus" to the list's listener at the row's adapter position.
 */
package merchant.order;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.teltatix.app.R;

import app.clicklisteners.Helpers;
import app.textwatch.EditTextExtKt;

public final class PlusClickListener implements View.OnClickListener {
    public final MerchantManualItemAdapter.ItemViewHolder holder;
    public final MerchantManualItem item;
    public final MerchantManualItemAdapter.ItemListener listener;

    public PlusClickListener(MerchantManualItemAdapter.ItemListener listener, MerchantManualItemAdapter.ItemViewHolder holder, MerchantManualItem item) {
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
        // Blank or non-numeric text gives null, and the tap is then ignored with no listener call.
        Integer count = Helpers.Companion.parseIntOrNull(EditTextExtKt.textOf(countText));
        if (count != null) {
            // For example, "4" becomes 5 on the item, in the field and in the report; unlike the
            // minus handler, this one always rewrites the field.
            int newCount = count.intValue() + 1;
            item.setRequestQty(newCount);
            ((AppCompatEditText) holder.itemView.findViewById(R.id.et_count_item)).setText(String.valueOf(newCount));
            // The position is taken at click time, after the field has been updated.
            int absoluteAdapterPosition = holder.getAbsoluteAdapterPosition();
            AppCompatEditText nameText = (AppCompatEditText) holder.itemView.findViewById(R.id.et_enter_item_name);
            String name = EditTextExtKt.textOf(nameText);
            Integer quantity = newCount;
            Double buyPrice = item.getBuyPrice();
            Double sellPrice = item.getSellPrice();
            // Buy and sell price pass through unchanged; only name and quantity come from the
            // row.
            listener.onItemChanged(absoluteAdapterPosition, new MerchantManualItem(name, quantity, "plus", buyPrice, sellPrice));
        }
    }
}
