/*
 * Confirms the free text typed into a ListPickerDialog "others" row. On click it reads the
 * KycTierInputField inside the row view and reports its text to the holder's ItemPickListener. The
 * report also carries the row position and the holder's entry keys, item name, drop-down position
 * and dialog tag. Nothing happens when that listener is null.
 */
package picker;

import android.view.View;
import android.widget.EditText;

import com.teltatix.app.R;
import com.teltatix.app.stilib.custom.view.edittext.KycTierInputField;
import com.teltatix.app.stilib.ui.dialog.spinner.ListPickerDialog;

public final class OthersInputConfirmClickListener implements View.OnClickListener {
    public final View rowView;
    public final ListPickerDialog dialog;
    public final int position;
    public final ListPickerDialog.ListPickerAdapter.ListPickerViewHolder holder;

    public OthersInputConfirmClickListener(ListPickerDialog.ListPickerAdapter.ListPickerViewHolder listItemViewHolder, ListPickerDialog listPickerDialog, View view, int ignored, int position) {
        this.holder = listItemViewHolder;
        this.dialog = listPickerDialog;
        this.rowView = view;
        this.position = position;
    }

    // Reports the text typed into the "others" field as the selection.
    @Override
    public final void onClick(View view) {
        ListPickerDialog.ListPickerAdapter.ItemPickListener listener = this.holder.getListener();
        if (listener != null) {
            EditText edittext = ((KycTierInputField) this.rowView.findViewById(R.id.othersInputField)).getEdittext();
            // If the field has no EditText, String.valueOf receives a null Editable and passes the
            // text "null", not a null argument.
            listener.onItemPicked(this.dialog, String.valueOf(edittext != null ? edittext.getText() : null), this.position, this.holder.getEntriesKeysArray(), this.holder.getItemName(), this.holder.getDropDownPosition(), this.holder.getDialogTag());
        }
    }
}
