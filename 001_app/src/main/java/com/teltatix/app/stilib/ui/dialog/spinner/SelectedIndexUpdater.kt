/*
 * Moves a ListPickerAdapter's selection and refreshes both rows. For example, moving from 2 to 5
 * redraws rows 2 and 5; moving from NO_POSITION redraws only the new row.
 */
package com.teltatix.app.stilib.ui.dialog.spinner

import androidx.recyclerview.widget.RecyclerView

class SelectedIndexUpdater(private val adapter: ListPickerDialog.ListPickerAdapter): (Int) -> Unit {
    override fun invoke(new: Int) {
        val old = adapter.selectedPosition
        adapter.selectedPosition = new
        if(old != RecyclerView.NO_POSITION)
            adapter.notifyItemChanged(old)
        adapter.notifyItemChanged(adapter.selectedPosition)
    }
}
