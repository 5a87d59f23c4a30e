package app.datepicker;

import android.widget.NumberPicker;

import com.teltatix.app.stilib.custom.view.datepicker.AwanDatePicker;

/**
 * Delegates a month change to AwanDatePicker.onMonthChanged, passing only the new value.
 */
public final class MonthValueListener implements NumberPicker.OnValueChangeListener {
   public final AwanDatePicker datePicker;

   public MonthValueListener(AwanDatePicker datePicker) {
      this.datePicker = datePicker;
   }

   @Override
   public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
      this.datePicker.onYearChanged(newVal);
   }
}
