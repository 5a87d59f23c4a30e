package app.datepicker;

import android.widget.NumberPicker;

import com.teltatix.app.stilib.custom.view.datepicker.AwanDatePicker;

/**
 * Set on the year picker: delegates a year change to AwanDatePicker.onYearChanged, passing only
 * the new value.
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
