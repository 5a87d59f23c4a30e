package picker;

import android.view.View;
import android.widget.EditText;

import com.teltatix.app.R;
import com.teltatix.app.stilib.custom.view.edittext.KycTierInputField;
import com.teltatix.app.stilib.ui.dialog.spinner.ListPickerDialog;

/**
 * Confirm handler for the free-text field of the "others" row in ListPickerDialog.
 */
public final class OthersInputConfirmClickListener implements View.OnClickListener {
    public final View $this_apply;
    public final ListPickerDialog $dialog;
    public final int $position;
    public final ListPickerDialog.ListItemAdapter.ListItemViewHolder $owner;

    public OthersInputConfirmClickListener(ListPickerDialog.ListItemAdapter.ListItemViewHolder listItemViewHolder, ListPickerDialog listPickerDialog, View view, int ignored, int i) {
        this.$owner = listItemViewHolder;
        this.$dialog = listPickerDialog;
        this.$this_apply = view;
        this.$position = i;
    }

    // Reports the text typed into the "others" field as the selection.
    @Override
    public final void onClick(View view) {
        ListPickerDialog.ListItemAdapter.OnListItemSelectedListener listener = this.$owner.listener;
        // With no listener the tap does nothing, and the field is not read.
        if (listener != null) {
            EditText edittext = ((KycTierInputField) this.$this_apply.findViewById(R.id.othersInputField)).getEdittext();
            // The typed text is reported in place of a row label, together with the holder's
            // selection key, label, tag and type.
            listener.onListItemSelected(this.$dialog, String.valueOf(edittext != null ? edittext.getText() : null), this.$position, this.$owner.selectionKey, this.$owner.selectionLabel, this.$owner.selectionTag, this.$owner.selectionType);
        }
    }
}
