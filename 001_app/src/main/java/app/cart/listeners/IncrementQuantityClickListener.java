/*
 * Raises a cart row's quantity by one on click, shows the new count in the row's field, and
 * reports it to the adapter's listener tagged "plus". It works on a shared Ref.IntRef count, so
 * listeners built with the same holder act on one count.
 */
package app.cart.listeners;

import android.view.View;

import com.teltatix.app.network.model.response.FetchListProductItemResponse;

import app.binding2.ChooseUnitVariantBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class IncrementQuantityClickListener implements android.view.View.OnClickListener {
    public final CartItemAdapter adapter;
    public final ChooseUnitVariantBinding binding;
    public final Ref.IntRef valueItem;
    public final FetchListProductItemResponse.DataItem data;

    public IncrementQuantityClickListener(ChooseUnitVariantBinding chooseUnitVariantBinding, CartItemAdapter cartItemAdapter, FetchListProductItemResponse.DataItem dataItem, Ref.IntRef valueItem) {
        this.adapter = cartItemAdapter;
        this.binding = chooseUnitVariantBinding;
        this.valueItem = valueItem;
        this.data = dataItem;
    }

    @Override
    public void onClick(View view) {
        CartItemAdapter cartItemAdapter = this.adapter;
        ChooseUnitVariantBinding chooseUnitVariantBinding = this.binding;
        Ref.IntRef valueItem = this.valueItem;
        FetchListProductItemResponse.DataItem dataItem = this.data;
        Intrinsics.checkNotNullParameter(cartItemAdapter, "this$0");
        Intrinsics.checkNotNullParameter(chooseUnitVariantBinding, "$this_apply");
        Intrinsics.checkNotNullParameter(valueItem, "$valueItem");
        Intrinsics.checkNotNullParameter(dataItem, "$data");
        // Controls are disabled before the new count is stored and reported.
        CartItemAdapter.setQtyLayoutEnabled(chooseUnitVariantBinding, false);
        // No upper bound is checked here, unlike the editor listener's discount cap. From 4 the
        // count becomes 5, the field shows "5", and the listener receives (5, 5, id, "plus").
        int count = valueItem.element + 1;
        valueItem.element = count;
        chooseUnitVariantBinding.qtyLayout.etUnitCount.setText(String.valueOf(count));
        CartItemAdapter.Listener listener = cartItemAdapter.listener;
        Integer itemId = dataItem.getId();
        // A null item id goes to the listener as 0.
        listener.onQtyChanged(valueItem.element, valueItem.element, itemId != null ? itemId.intValue() : 0, "plus");
    }
}
