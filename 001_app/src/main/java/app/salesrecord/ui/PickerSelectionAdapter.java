/*
 * Lets a Kotlin function act as a date picker's positive-button listener by forwarding each
 * confirmed selection unchanged to the DateRangeSelectedCallback given at construction.
 */
package app.salesrecord.ui;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import kotlin.jvm.functions.Function1;

public final class PickerSelectionAdapter implements MaterialPickerOnPositiveButtonClickListener {

    public final Function1 callback;

    public PickerSelectionAdapter(DateRangeSelectedCallback dateRangeSelectedCallback) {
        this.callback = dateRangeSelectedCallback;
    }

    @Override
    public final void onPositiveButtonClick(Object selection) {
        Function1 callback = this.callback;
        // The selection arrives as Object; its actual type is whatever the picker produces.
        callback.invoke(selection);
    }
}
