/*
 * Forwards a click on a SkuItemAdapter row to the adapter's listener, passing the item at the
 * holder's current binding position. The holder is cast to SkuItemViewHolder, so only holders of
 * that type may be given here.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.sku.Callback;

public final class HolderClickListener implements View.OnClickListener {
    public final SkuItemAdapter outer;
    public final RecyclerView.ViewHolder holder;

    @Override
    public final void onClick(View view) {
        SkuItemAdapter adapter = this.outer;
        RecyclerView.ViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Callback callback = adapter.listener;
        // The position is read when the click happens rather than when the row was bound, so rows
        // moved after binding still report the item now shown.
        Object item = adapter.getItem(((SkuItemViewHolder) holder).getBindingAdapterPosition());
        Intrinsics.checkNotNullExpressionValue(item, "getItem(holder.bindingAdapterPosition)");
        callback.onResult(item);
    }

    public HolderClickListener(SkuItemAdapter outer, RecyclerView.ViewHolder holder) {
        this.outer = outer;
        this.holder = holder;
    }
}
