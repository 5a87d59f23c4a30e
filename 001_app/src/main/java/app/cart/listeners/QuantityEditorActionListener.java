/*
 * Applies a quantity typed into a cart row's count field when the keyboard's Done action or an
 * Enter key event arrives. The typed value is limited to the item's discount cap when one exists,
 * stored in the shared Ref.IntRef count, and reported to the adapter's listener tagged "input". An
 * empty field reports zero as the new quantity along with the previous count. The method always
 * returns false, so the action is never consumed and the editor's default handling still runs.
 */
package app.cart.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.teltatix.app.network.model.response.DiscountConfig;
import com.teltatix.app.network.model.response.FetchListProductItemResponse;

import app.binding2.ChooseUnitVariantBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class QuantityEditorActionListener implements android.widget.TextView.OnEditorActionListener {
    public final CartItemAdapter adapter;
    public final ChooseUnitVariantBinding binding;
    public final FetchListProductItemResponse.DataItem data;
    public final Ref.IntRef valueItem;

    public QuantityEditorActionListener(ChooseUnitVariantBinding chooseUnitVariantBinding, CartItemAdapter cartItemAdapter, FetchListProductItemResponse.DataItem dataItem, Ref.IntRef valueItem) {
        this.adapter = cartItemAdapter;
        this.binding = chooseUnitVariantBinding;
        this.data = dataItem;
        this.valueItem = valueItem;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        Integer maxDiscountedQty;
        int maxQty;
        CartItemAdapter cartItemAdapter = this.adapter;
        ChooseUnitVariantBinding chooseUnitVariantBinding = this.binding;
        FetchListProductItemResponse.DataItem dataItem = this.data;
        Ref.IntRef valueItem = this.valueItem;
        Intrinsics.checkNotNullParameter(cartItemAdapter, "this$0");
        Intrinsics.checkNotNullParameter(chooseUnitVariantBinding, "$this_apply");
        Intrinsics.checkNotNullParameter(dataItem, "$data");
        Intrinsics.checkNotNullParameter(valueItem, "$valueItem");
        // Controls are disabled on every editor action, including those that are then ignored.
        CartItemAdapter.setQtyLayoutEnabled(chooseUnitVariantBinding, false);
        // Any other action leaves the count unchanged and reports nothing.
        if ((keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
            DiscountConfig discountConfig = dataItem.getDiscountConfig();
            // -1 means no discount cap applies
            if (!(discountConfig == null || (maxDiscountedQty = discountConfig.getMaxDiscountedQty()) == null)) {
                maxQty = maxDiscountedQty.intValue();
            } else {
                maxQty = -1;
            }
            EditText editText = chooseUnitVariantBinding.qtyLayout.etUnitCount;
            Intrinsics.checkNotNullExpressionValue(editText, "qtyLayout.etUnitCount");
            // Empty text goes to the else branch, so parseInt is only called on non-empty text.
            if (!(editText.getText().toString().length() == 0)) {
                if (maxQty == -1) {
                    EditText editText2 = chooseUnitVariantBinding.qtyLayout.etUnitCount;
                    Intrinsics.checkNotNullExpressionValue(editText2, "qtyLayout.etUnitCount");
                    valueItem.element = Integer.parseInt(editText2.getText().toString());
                } else {
                    EditText editText3 = chooseUnitVariantBinding.qtyLayout.etUnitCount;
                    Intrinsics.checkNotNullExpressionValue(editText3, "qtyLayout.etUnitCount");
                    // With a cap of 5, typing 8 stores 5 and typing 3 stores 3. In the first case
                    // only the count holder changes, and the field still shows 8.
                    if (maxQty < Integer.parseInt(editText3.getText().toString())) {
                        valueItem.element = maxQty;
                    } else {
                        EditText editText4 = chooseUnitVariantBinding.qtyLayout.etUnitCount;
                        Intrinsics.checkNotNullExpressionValue(editText4, "qtyLayout.etUnitCount");
                        valueItem.element = Integer.parseInt(editText4.getText().toString());
                    }
                }
                CartItemAdapter.Listener listener = cartItemAdapter.listener;
                Integer itemId = dataItem.getId();
                // Both quantity arguments carry the stored count, for example (5, 5, id, "input")
                // after 8 is limited to 5. A null id is sent as 0.
                listener.onQtyChanged(valueItem.element, valueItem.element, itemId != null ? itemId.intValue() : 0, "input");
            } else {
                CartItemAdapter.Listener listener = cartItemAdapter.listener;
                Integer itemId = dataItem.getId();
                // The first argument is 0 and the second is the unchanged count. With a held count
                // of 4 and an empty field, the listener gets (0, 4, id, "input"), and the holder
                // itself is not reset.
                listener.onQtyChanged(0, valueItem.element, itemId != null ? itemId.intValue() : 0, "input");
            }
        }
        return false;
    }
}
