/*
 * Handles a click on a ListPickerDialog row. If the row is not already selected, it updates the
 * selected index through the supplied function. It shows the row's input field only when the row's
 * text equals the holder's others label. For any other row it reports the pick to the holder's
 * ItemPickListener. Choosing the others row reports nothing here; the typed text is later read
 * from that same field by OthersInputConfirmClickListener.
 */
package picker;

import android.view.View;

import com.teltatix.app.R;
import com.teltatix.app.stilib.custom.view.edittext.KycTierInputField;
import com.teltatix.app.stilib.ui.dialog.spinner.ListPickerDialog;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class OthersSelectionClickListener implements View.OnClickListener {
    public final View rowView;
    public final ListPickerDialog dialog;
    public final Function1 onSelectionChanged;
    public final int position;
    public final String itemText;
    public final ListPickerDialog.ListPickerAdapter.ListPickerViewHolder holder;
    public final int selectedPosition;

    /**
     * selectedPosition is the index that was selected when this listener was built, so the
     * comparison uses that snapshot rather than the current selection.
     */
    public OthersSelectionClickListener(int position, int selectedPosition, Function1 selectedIndexUpdater, View view, String itemText, ListPickerDialog.ListPickerAdapter.ListPickerViewHolder listItemViewHolder, ListPickerDialog listPickerDialog, int ignored) {
        this.position = position;
        this.selectedPosition = selectedPosition;
        this.onSelectionChanged = selectedIndexUpdater;
        this.rowView = view;
        this.itemText = itemText;
        this.holder = listItemViewHolder;
        this.dialog = listPickerDialog;
    }

    // The "others" item shows the free-text field instead of reporting a selection.
    @Override
    public final void onClick(View view) {
        int position = this.position;
        int selectedPosition = this.selectedPosition;
        Function1 onSelectionChanged = this.onSelectionChanged;
        View rowView = this.rowView;
        String itemText = this.itemText;
        ListPickerDialog.ListPickerAdapter.ListPickerViewHolder holder = this.holder;
        ListPickerDialog dialog = this.dialog;
        // Example: position 2 with selectedPosition 2 skips the updater but still sets the field's
        // visibility and reports the pick again.
        if (position != selectedPosition) {
            onSelectionChanged.invoke(position);
        }
        ((KycTierInputField) rowView.findViewById(R.id.othersInputField)).setIsVisible(Intrinsics.areEqual(itemText, holder.getOthersLabel()));
        // The others row waits for its typed text, so it is left out here and only regular rows
        // are reported immediately.
        if (!Intrinsics.areEqual(itemText, holder.getOthersLabel())) {
            ListPickerDialog.ListPickerAdapter.ItemPickListener listener = holder.getListener();
            if (listener != null) {
                listener.onItemPicked(dialog, itemText, position, holder.getEntriesKeysArray(), holder.getItemName(), holder.getDropDownPosition(), holder.getDialogTag());
            }
        }
    }
}
