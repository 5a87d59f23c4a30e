package app.cart.quantity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.binding2.DialogChooseUnitVariantBinding;
import app.binding2.QtyInputBinding;

import com.teltatix.app.home.cart.ordering.add_to_cart.multi_variant.ChooseUnitVariantDialog;
import com.teltatix.app.network.model.request.AddItemRequest;
import com.teltatix.app.network.model.request.ProductQtyRequest;
import com.teltatix.app.network.model.response.SkuItemByNameResponse;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles Enter or done in the unit count field. It caps the typed count at maxQty, then adds or
 * edits the order item depending on the quantity already held in qtyRef.
 */
public final class UnitQtyEditorActionListener implements TextView.OnEditorActionListener {
    public final ChooseUnitVariantDialog dialog;
    public final DialogChooseUnitVariantBinding binding;
    public final QtyInputBinding qtyLayout;
    public final int maxQty;
    public final IntRef qtyRef;
    public final Double price;
    public final Integer itemId;
    public final Observer addItemResponseObserver;
    public final Observer editQtyResponseObserver;

    public UnitQtyEditorActionListener(
            ChooseUnitVariantDialog dialog, 
            DialogChooseUnitVariantBinding binding, 
            QtyInputBinding qtyLayout, 
            int maxQty, 
            IntRef qtyRef, 
            Double price, 
            Integer itemId, 
            Observer addItemResponseObserver, 
            Observer editQtyResponseObserver) {
        this.dialog = dialog;
        this.binding = binding;
        this.qtyLayout = qtyLayout;
        this.maxQty = maxQty;
        this.qtyRef = qtyRef;
        this.price = price;
        this.itemId = itemId;
        this.addItemResponseObserver = addItemResponseObserver;
        this.editQtyResponseObserver = editQtyResponseObserver;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        ChooseUnitVariantDialog dialog = this.dialog;
        DialogChooseUnitVariantBinding binding = this.binding;
        QtyInputBinding qtyLayout = this.qtyLayout;
        int maxQty = this.maxQty;
        IntRef qtyRef = this.qtyRef;
        Double price = this.price;
        Integer itemId = this.itemId;
        Observer addItemResponseObserver = this.addItemResponseObserver;
        Observer editQtyResponseObserver = this.editQtyResponseObserver;
        // A null event, which some IMEs send, counts as no Enter key; actionId alone then decides.
        boolean enterPressed = false;
        if (event != null) {
            int keyCode = event.getKeyCode();
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                enterPressed = true;
            }
        }

        if (enterPressed || actionId == EditorInfo.IME_ACTION_DONE) {
            dialog.setButtonsEnabled(binding, false);
            EditText countInput = qtyLayout.etUnitCount;
            boolean textEmpty = countInput.getText().toString().length() == 0;
            // Unlike the plus and minus handlers, an empty field becomes "0" here instead of the
            // previous text.
            if (textEmpty) {
                EditText emptyInput = qtyLayout.etUnitCount;
                emptyInput.setText("0");
            }

            EditText filledInput = qtyLayout.etUnitCount;
            int intNum = Integer.parseInt(filledInput.getText().toString());
            // For example, with maxQty 10 and "25" typed, 10 is sent. The field text itself is
            // left unchanged.
            if (maxQty < intNum) {
                intNum = maxQty;
            }

            // Cases: qty 0 with 5 typed adds the item; qty 0 with 0 typed edits to 0; qty 3 with
            // any count edits.
            int qty = qtyRef.element;
            // With nothing ordered yet, a non-zero count adds the item.
            if (qty != 0 || intNum == 0) {
                ChooseUnitVariantViewModel viewModel = dialog.viewModel;
                Integer discountedOrderItemId = null;
                if (viewModel != null) {
                    SkuItemByNameResponse.DataItem skuItem = dialog.getSelectedItem();
                    if (skuItem != null) {
                        String discountId = skuItem.getDiscountedOrderItemId();
                        if (discountId != null) {
                            discountedOrderItemId = Integer.parseInt(discountId);
                        }
                    }

                    // The capped count is passed for both request arguments.
                    ProductQtyRequest productQtyBuyerRequest = new ProductQtyRequest(intNum, intNum);

                    viewModel.editOrderItem(itemId, discountedOrderItemId, productQtyBuyerRequest).observe(dialog.getViewLifecycleOwner(), editQtyResponseObserver);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            } else {
                ChooseUnitVariantViewModel viewModel = dialog.viewModel;
                if (viewModel != null) {
                    SkuItemByNameResponse.DataItem skuItem = dialog.getSelectedItem();
                    SkuItemByNameResponse.DataItem discountSkuItem = dialog.getSelectedItem();

                    Integer selectedQty = intNum;
                    AddItemRequest addItemRequest = new AddItemRequest(selectedQty, true, price, null, skuItem != null ? skuItem.getId() : null,
                            itemId, null, discountSkuItem != null ? discountSkuItem.getSkuDiscountId() : null);

                    viewModel.addOrderItem(addItemRequest).observe(dialog.getViewLifecycleOwner(), addItemResponseObserver);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
        }

        // Returning false leaves the event unconsumed, so the default editor-action handling still
        // runs.
        return false;
    }
}
