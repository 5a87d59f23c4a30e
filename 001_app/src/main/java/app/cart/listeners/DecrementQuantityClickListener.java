/*
 * Lowers a cart row's quantity by one on click, shows the new count in the row's field, and
 * reports it to the adapter's listener tagged "minus". The count lives in a Ref.IntRef passed in
 * by reference. Any listener given the same holder, such as the increment or editor listener,
 * therefore reads and writes the same count.
 */
package app.cart.listeners;

import android.view.View;

import com.teltatix.app.network.model.response.FetchListProductItemResponse;

import app.binding2.ChooseUnitVariantBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class DecrementQuantityClickListener implements android.view.View.OnClickListener {
    public final CartItemAdapter adapter;
    public final ChooseUnitVariantBinding binding;
    /**
     * Mutable count shared by reference; a write here is seen by every other holder of the same
     * IntRef.
     */
    public final Ref.IntRef valueItem;
    public final FetchListProductItemResponse.DataItem data;

    public DecrementQuantityClickListener(ChooseUnitVariantBinding chooseUnitVariantBinding, CartItemAdapter cartItemAdapter, FetchListProductItemResponse.DataItem dataItem, Ref.IntRef valueItem) {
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
        // The quantity controls are disabled on every click, including one at zero that reports
        // nothing.
        CartItemAdapter.setQtyLayoutEnabled(chooseUnitVariantBinding, false);
        int count = valueItem.element;
        // The count never drops below zero. At 0 the click only disables the controls. At 3 the
        // count becomes 2, the field shows "2", and the listener receives (2, 2, id, "minus").
        if (count > 0) {
            int newCount = count - 1;
            valueItem.element = newCount;
            chooseUnitVariantBinding.qtyLayout.etUnitCount.setText(String.valueOf(newCount));
            CartItemAdapter.Listener listener = cartItemAdapter.listener;
            Integer itemId = dataItem.getId();
            // A null item id is sent to the listener as 0.
            listener.onQtyChanged(valueItem.element, valueItem.element, itemId != null ? itemId.intValue() : 0, "minus");
        }
    }
}
