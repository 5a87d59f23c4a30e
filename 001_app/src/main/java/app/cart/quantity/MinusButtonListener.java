package app.cart.quantity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltatix.app.network.model.UnitsItem;

import app.binding2.ChooseUnitVariantBinding;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Minus-button handler for one row in UnitsAdapter. It writes the stepped count to the field and
 * the row's UnitsItem, then notifies the adapter's listener.
 */
public final class MinusButtonListener implements View.OnClickListener {
    public final ChooseUnitVariantBinding qtyBinding;
    public final ObjectRef oldCountText;
    public final ObjectRef qtyRef;
    public final UnitsAdapter adapter;
    public final UnitsAdapter.UnitViewHolder holder;
    public final UnitsItem item;

    public MinusButtonListener(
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
        // The stepped result is held in qtyRef.element and reused by the steps below.
        qtyRef.element = (Integer) UnitsAdapter.applyQuantityStep(number, "MINUS", minusButton);

        EditText countView = qtyBinding.qtyLayout.etUnitCount;
        Object qtyVal = qtyRef.element;
        countView.setText(String.valueOf(qtyVal));

        // The position is read at click time, so the item matches the row's current binding
        // position.
        UnitsItem unitItem = adapter.getCurrentList().get(holder.getBindingAdapterPosition());
        Object qtyEntered = qtyRef.element;
        // The item is updated before the listener fires, so the listener sees the new count.
        unitItem.setQtyEntered((Integer) qtyEntered);

        UnitsAdapter.QuantityListener quantityListener = adapter.getQuantityListener();
        int bindingAdapterPosition = holder.getBindingAdapterPosition();
        Integer currentQty = (Integer) qtyRef.element;
        // A null quantity is reported to the listener as 0.
        int newQtyIfNull = currentQty == null ? 0 : (int) currentQty;
        quantityListener.onQuantityChanged(bindingAdapterPosition, newQtyIfNull);

        adapter.updateDeleteVisibility(qtyBinding, item);
    }
}
