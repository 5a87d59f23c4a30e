/*
 * Reports a click on a text row of ListPickerDialogV2 by passing the dialog and the row's text to
 * the holder's ItemSelectListener. The holder's listener is looked up on each click, and when it
 * is null the click does nothing.
 */
package picker;

import android.view.View;

import com.teltatix.app.stilib.ui.dialog.spinner.ListPickerDialogV2;

public final class ListPickerDialogV2ClickListener implements View.OnClickListener {
    public final ListPickerDialogV2 dialog;
    public final String itemText;
    public final ListPickerDialogV2.SimpleItemAdapter.SimpleItemViewHolder holder;

    /**
     * Both int arguments are ignored; only the holder, dialog and text are kept.
     */
    public ListPickerDialogV2ClickListener(ListPickerDialogV2.SimpleItemAdapter.SimpleItemViewHolder simpleItemViewHolder, ListPickerDialogV2 listPickerDialogV2, String itemText, int ignored, int ignoredToo) {
        this.holder = simpleItemViewHolder;
        this.dialog = listPickerDialogV2;
        this.itemText = itemText;
    }

    @Override
    public final void onClick(View view) {
        ListPickerDialogV2.SimpleItemAdapter.ItemSelectListener listener = this.holder.listener;
        if (listener != null) {
            listener.onItemSelected(this.dialog, this.itemText);
        }
    }
}
