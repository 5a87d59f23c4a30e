/*
 * Handles a delete tap on a manual-item row by setting the bound item's requested quantity to zero
 * and reporting a replacement item to the list's listener. The report is tagged "delete" and
 * carries quantity 0, the name currently typed in the row, and the bound item's buy and sell
 * prices.
 */
package merchant.order;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.teltatix.app.R;

import app.textwatch.EditTextExtKt;

public final class DeleteClickListener implements View.OnClickListener {
    public final MerchantManualItem item;
    public final MerchantManualItemAdapter.ItemListener listener;
    public final MerchantManualItemAdapter.ItemViewHolder holder;

    public DeleteClickListener(MerchantManualItemAdapter.ItemListener listener, MerchantManualItemAdapter.ItemViewHolder holder, MerchantManualItem item) {
        this.item = item;
        this.listener = listener;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        MerchantManualItem item = this.item;
        MerchantManualItemAdapter.ItemListener listener = this.listener;
        RecyclerView.ViewHolder holder = this.holder;
        // The bound item is set to zero directly as well as in the reported copy, so both agree on
        // 0.
        item.setRequestQty(0);
        Integer quantity = 0;
        // The position is read at click time, so it reflects any moves made after the row was
        // bound.
        int absoluteAdapterPosition = holder.getAbsoluteAdapterPosition();
        AppCompatEditText nameText = (AppCompatEditText) holder.itemView.findViewById(R.id.et_enter_item_name);
        String name = EditTextExtKt.textOf(nameText);
        Double buyPrice = item.getBuyPrice();
        Double sellPrice = item.getSellPrice();
        listener.onItemChanged(absoluteAdapterPosition, new MerchantManualItem(name, quantity, "delete", buyPrice, sellPrice));
    }
}
