package app.cart.quantity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltatix.app.network.model.UnitsItem;

import app.binding2.ChooseUnitVariantBinding;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Plus-button handler for one row in UnitsAdapter. It mirrors MinusButtonListener but steps with
 * "PLUS".
 */
public final class PlusButtonListener implements View.OnClickListener {
    public final ChooseUnitVariantBinding qtyBinding;
    public final ObjectRef oldCountText;
    public final ObjectRef qtyRef;
    public final UnitsAdapter adapter;
    public final UnitsAdapter.UnitViewHolder holder;
    public final UnitsItem item;

    public PlusButtonListener(
            ChooseUnitVariantBinding qtyBinding, 
            ObjectRef oldCountText, 
            ObjectRef qtyRef, 
            UnitsAdapter adapter, 
            UnitsAdapter.UnitViewHolder holder, 
            UnitsItem item) {
        this.qtyBinding = qtyBinding;
        this.oldCountText = oldCountText;
        this.qtyRef = qtyRef;
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ChooseUnitVariantBinding qtyBinding = this.qtyBinding;
        ObjectRef oldCountText = this.oldCountText;
        ObjectRef qtyRef = this.qtyRef;
        UnitsAdapter adapter = this.adapter;
        RecyclerView.ViewHolder holder = this.holder;
        UnitsItem item = this.item;

        CharSequence text = qtyBinding.qtyLayout.etUnitCount.getText();
        boolean textEmpty = text.length() == 0;
        // An empty field falls back to oldCountText so that parseInt below does not throw on "".
        if (textEmpty) {
            EditText countInput = qtyBinding.qtyLayout.etUnitCount;
            Object oldText = oldCountText.element;
            countInput.setText((CharSequence) oldText);
        }

        Integer number = Integer.parseInt(qtyBinding.qtyLayout.etUnitCount.getText().toString());
        ImageView minusButton = qtyBinding.qtyLayout.ivButtonMinus;
        // The minus button view is passed even for a "PLUS" step.
        qtyRef.element = (Integer) UnitsAdapter.applyQuantityStep(number, "PLUS", minusButton);

        EditText countView = qtyBinding.qtyLayout.etUnitCount;
        Object qtyVal = qtyRef.element;
        countView.setText(String.valueOf(qtyVal));

        UnitsItem unitItem = adapter.getCurrentList().get(holder.getBindingAdapterPosition());
        Object qtyEntered = qtyRef.element;
        // The item is updated before the listener fires, so the listener reads the new count.
        unitItem.setQtyEntered((Integer) qtyEntered);

        UnitsAdapter.QuantityListener quantityListener = adapter.getQuantityListener();
        int bindingAdapterPosition = holder.getBindingAdapterPosition();
        Integer currentQty = (Integer) qtyRef.element;
        int qty = 0;
        // A null quantity is reported to the listener as 0.
        if (currentQty != null)
            qty = currentQty.intValue();

        quantityListener.onQuantityChanged(bindingAdapterPosition, qty);

        adapter.updateDeleteVisibility(qtyBinding, item);
    }
}
