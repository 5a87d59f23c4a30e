package app.cart.quantity;

import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.Observer;

import app.binding2.DialogChooseUnitVariantBinding;
import app.binding2.QtyInputBinding;

import com.teltatix.app.home.cart.ordering.add_to_cart.multi_variant.ChooseUnitVariantDialog;
import com.teltatix.app.network.model.request.ProductQtyRequest;
import com.teltatix.app.network.model.response.SkuItemByNameResponse;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Minus-button click handler in the unit-variant dialog. It always sends the decremented count
 * through editOrderItem and never calls addOrderItem.
 */
public final class DecrementUnitQtyListener implements View.OnClickListener {
    public final ChooseUnitVariantDialog dialog;
    public final DialogChooseUnitVariantBinding binding;
    public final QtyInputBinding qtyLayout;
    public final ObjectRef oldCountText;
    public final Integer itemId;
    public final Observer editQtyResponseObserver;

    public DecrementUnitQtyListener(
            ChooseUnitVariantDialog dialog,
            DialogChooseUnitVariantBinding binding,
            QtyInputBinding qtyLayout,
            ObjectRef oldCountText,
            Integer itemId,
            Observer editQtyResponseObserver) {
        this.dialog = dialog;
        this.binding = binding;
        this.qtyLayout = qtyLayout;
        this.oldCountText = oldCountText;
        this.itemId = itemId;
        this.editQtyResponseObserver = editQtyResponseObserver;
    }

    @Override
    public void onClick(View v) {
        ChooseUnitVariantDialog dialog = this.dialog;
        DialogChooseUnitVariantBinding binding = this.binding;
        QtyInputBinding qtyLayout = this.qtyLayout;
        ObjectRef oldCountText = this.oldCountText;
        Integer itemId = this.itemId;
        Observer editQtyResponseObserver = this.editQtyResponseObserver;
        dialog.setButtonsEnabled(binding, false);
        CharSequence text = qtyLayout.etUnitCount.getText();
        boolean textEmpty = text.length() == 0;
        // An empty field falls back to oldCountText so the parse below has digits to read.
        if (textEmpty) {
            EditText countInput = qtyLayout.etUnitCount;
            Object oldText = oldCountText.element;
            countInput.setText((CharSequence) oldText);
        }

        // For example, "3" sends 2 and "1" sends 0. No branch here removes the item or switches to
        // the add path. Non-numeric text throws NumberFormatException.
        int intNum = Math.max(0, Integer.parseInt(qtyLayout.etUnitCount.getText().toString()) - 1);
        ChooseUnitVariantViewModel viewModel = dialog.viewModel;
        Integer discountedOrderItemId = null;
        if (viewModel != null) {
            SkuItemByNameResponse.DataItem skuItem = dialog.getSelectedItem();
            if (skuItem != null) {
                String discountId = skuItem.getDiscountedOrderItemId();
                if (discountId != null) {
                    // Stays null when skuItem or its discounted order item id is absent.
                    discountedOrderItemId = Integer.parseInt(discountId);
                }
            }

            Integer newNum = intNum;
            Integer buyerQ = newNum;
            // The decremented count fills both request arguments.
            ProductQtyRequest productQtyBuyerRequest = new ProductQtyRequest(newNum, buyerQ);
            viewModel.editOrderItem(itemId, discountedOrderItemId, productQtyBuyerRequest).observe(dialog.getViewLifecycleOwner(), editQtyResponseObserver);
            return;
        }

        // Reached only when viewModel is unset; the click ends with an exception instead of a
        // request.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
