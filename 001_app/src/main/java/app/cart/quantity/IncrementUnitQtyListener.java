package app.cart.quantity;

import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.Observer;

import app.binding2.DialogChooseUnitVariantBinding;
import app.binding2.QtyInputBinding;

import com.teltatix.app.home.cart.ordering.add_to_cart.multi_variant.ChooseUnitVariantDialog;
import com.teltatix.app.network.model.request.AddItemRequest;
import com.teltatix.app.network.model.request.ProductQtyRequest;
import com.teltatix.app.network.model.response.SkuItemByNameResponse;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Plus-button click handler in the unit-variant dialog. It sends the next count to the server,
 * adding the item for the first unit and editing it after that.
 */
public final class IncrementUnitQtyListener implements View.OnClickListener {
    public final ChooseUnitVariantDialog dialog;
    public final DialogChooseUnitVariantBinding binding;
    public final QtyInputBinding qtyLayout;
    public final ObjectRef oldCountText;
    public final Integer itemId;
    public final Observer editQtyResponseObserver;
    public final Double price;
    public final Observer addItemResponseObserver;

    public IncrementUnitQtyListener(
            ChooseUnitVariantDialog dialog, 
            DialogChooseUnitVariantBinding binding, 
            QtyInputBinding qtyLayout, 
            ObjectRef oldCountText, 
            Integer itemId, 
            Observer editQtyResponseObserver, 
            Double price, 
            Observer addItemResponseObserver) {
        this.dialog = dialog;
        this.binding = binding;
        this.qtyLayout = qtyLayout;
        this.oldCountText = oldCountText;
        this.itemId = itemId;
        this.editQtyResponseObserver = editQtyResponseObserver;
        this.price = price;
        this.addItemResponseObserver = addItemResponseObserver;
    }

    @Override
    public void onClick(View v) {
        ChooseUnitVariantDialog dialog = this.dialog;
        DialogChooseUnitVariantBinding binding = this.binding;
        QtyInputBinding qtyLayout = this.qtyLayout;
        ObjectRef oldCountText = this.oldCountText;
        Integer itemId = this.itemId;
        Observer editQtyResponseObserver = this.editQtyResponseObserver;
        Double price = this.price;
        Observer addItemResponseObserver = this.addItemResponseObserver;
        dialog.setButtonsEnabled(binding, false);
        CharSequence text = qtyLayout.etUnitCount.getText();
        boolean textEmpty = text.length() == 0;
        // An empty field falls back to oldCountText so that parseInt below is not given "", which
        // would throw NumberFormatException.
        if (textEmpty) {
            EditText countInput = qtyLayout.etUnitCount;
            Object oldText = oldCountText.element;
            countInput.setText((CharSequence) oldText);
        }

        // For example, a field reading "0" gives 1 and takes the add path, while "3" gives 4 and
        // takes the edit path. Non-numeric text throws here.
        int intNum = Integer.parseInt(qtyLayout.etUnitCount.getText().toString()) + 1;
        Integer discountedOrderItemId = null;
        // The first unit adds the item; later units edit its quantity.
        if (intNum > 1) {
            ChooseUnitVariantViewModel viewModel = dialog.viewModel;
            if (viewModel != null) {
                SkuItemByNameResponse.DataItem skuItem = dialog.getSelectedItem();
                if (skuItem != null) {
                    String discountId = skuItem.getDiscountedOrderItemId();
                    if (discountId != null) {
                        // Stays null when skuItem or its discounted order item id is absent;
                        // editOrderItem then receives null.
                        discountedOrderItemId = Integer.parseInt(discountId);
                    }
                }

                // The new count is passed for both request arguments.
                ProductQtyRequest body = new ProductQtyRequest(intNum, intNum);
                viewModel.editOrderItem(itemId, discountedOrderItemId, body)
                        .observe(dialog.getViewLifecycleOwner(), editQtyResponseObserver);
            } else {
                // An unset viewModel ends the click with an exception, and no request is sent.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        } else {
            ChooseUnitVariantViewModel viewModel = dialog.viewModel;
            if (viewModel != null) {
                SkuItemByNameResponse.DataItem skuItem = dialog.getSelectedItem();
                SkuItemByNameResponse.DataItem discountSkuItem = dialog.getSelectedItem();

                Integer newNum = intNum;
                // When skuItem is null, the sku id and discount id are sent as null.
                AddItemRequest addItemRequest = new AddItemRequest(newNum, true, price, null, skuItem != null ? skuItem.getId() : null,
                        itemId, null, discountSkuItem != null ? discountSkuItem.getSkuDiscountId() : null);

                viewModel.addOrderItem(addItemRequest).observe(dialog.getViewLifecycleOwner(), addItemResponseObserver);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    }
}
