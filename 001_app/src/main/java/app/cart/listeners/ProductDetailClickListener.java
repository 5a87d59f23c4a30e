/*
 * On click, hands this row's data item to the adapter listener's onItemDeleted. Unlike the
 * quantity listeners, it neither disables the row's controls nor changes a count.
 */
package app.cart.listeners;

import android.view.View;

import com.teltatix.app.network.model.response.FetchListProductItemResponse;

import kotlin.jvm.internal.Intrinsics;

public final class ProductDetailClickListener implements android.view.View.OnClickListener {
    public final CartItemAdapter adapter;
    public final FetchListProductItemResponse.DataItem data;

    public ProductDetailClickListener(CartItemAdapter cartItemAdapter, FetchListProductItemResponse.DataItem dataItem) {
        this.adapter = cartItemAdapter;
        this.data = dataItem;
    }

    @Override
    public void onClick(View view) {
        CartItemAdapter cartItemAdapter = this.adapter;
        FetchListProductItemResponse.DataItem dataItem = this.data;
        Intrinsics.checkNotNullParameter(cartItemAdapter, "this$0");
        Intrinsics.checkNotNullParameter(dataItem, "$data");
        // The whole DataItem is passed rather than its id, so no null-id-to-0 substitution happens
        // here.
        cartItemAdapter.listener.onItemDeleted(dataItem);
    }
}
