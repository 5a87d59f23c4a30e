/*
 * Adapts a Material date picker's positive-button click into a call of a Kotlin one-argument
 * function, passing the picker's selection through unchanged.
 */
package app.salesrecord;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import kotlin.jvm.functions.Function1;

public final class DatePickerSelectionListener implements MaterialPickerOnPositiveButtonClickListener {
    public final Function1 callback;

    @Override // com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
    public final void onPositiveButtonClick(Object selection) {
        Function1 callback = this.callback;
        callback.invoke(selection);
    }

    /**
     * Only a SalesDateCallback is accepted here, although the field holds it as a plain Function1.
     */
    public DatePickerSelectionListener(SalesDateCallback salesDateCallback) {
        this.callback = salesDateCallback;
    }
}
