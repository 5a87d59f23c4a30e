/*
 * Removes a cart row on click, with the same body as DeleteItemClickListener. It disables the
 * row's quantity controls and reports a quantity of zero to the adapter's listener, tagged
 * "delete". The shown count field and any shared count holder are not changed.
 */
package app.cart.listeners;

import android.view.View;

import com.teltatix.app.network.model.response.FetchListProductItemResponse;

import app.binding2.ChooseUnitVariantBinding;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveItemClickListener implements android.view.View.OnClickListener {
    public final CartItemAdapter adapter;
    public final ChooseUnitVariantBinding binding;
    public final FetchListProductItemResponse.DataItem data;

    public RemoveItemClickListener(CartItemAdapter cartItemAdapter, ChooseUnitVariantBinding chooseUnitVariantBinding, FetchListProductItemResponse.DataItem dataItem) {
        this.adapter = cartItemAdapter;
        this.binding = chooseUnitVariantBinding;
        this.data = dataItem;
    }

    @Override
    public void onClick(View view) {
        CartItemAdapter cartItemAdapter = this.adapter;
        ChooseUnitVariantBinding chooseUnitVariantBinding = this.binding;
        FetchListProductItemResponse.DataItem dataItem = this.data;
        Intrinsics.checkNotNullParameter(cartItemAdapter, "this$0");
        Intrinsics.checkNotNullParameter(chooseUnitVariantBinding, "$this_apply");
        Intrinsics.checkNotNullParameter(dataItem, "$data");
        CartItemAdapter.setQtyLayoutEnabled(chooseUnitVariantBinding, false);
        CartItemAdapter.Listener listener = cartItemAdapter.listener;
        Integer itemId = dataItem.getId();
        // Both quantity arguments are 0, and a null item id is sent as 0.
        listener.onQtyChanged(0, 0, itemId != null ? itemId.intValue() : 0, "delete");
    }
}
