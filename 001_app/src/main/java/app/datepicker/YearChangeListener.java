/*
 * Responds to a NumberPicker change by resetting the date picker's day picker, both its maximum
 * and its value, from the new value and the year picker's current value. It then reports the
 * updated date to onDateChangedListener if one is set.
 */
package app.datepicker;

import android.widget.NumberPicker;

import com.teltatix.app.stilib.custom.view.datepicker.AwanDatePicker;

import kotlin.jvm.functions.Function4;

public final class YearChangeListener implements NumberPicker.OnValueChangeListener {
   public final AwanDatePicker datePicker;

   public YearChangeListener(AwanDatePicker datePicker) {
      this.datePicker = datePicker;
   }

   @Override
   public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
      AwanDatePicker datePicker = this.datePicker;
      // Keep the day picker within the days of the selected month and year
      datePicker.pickerDay.setMaxValue(datePicker.getMaxDayOfMonth(newVal, datePicker.pickerYear.getValue()));
      // Runs after setMaxValue, so the day from getInitialDay is applied against the new upper
      // bound.
      datePicker.pickerDay.setValue(datePicker.getInitialDay(newVal, datePicker.pickerYear.getValue()));
      // Read after the day picker is reset, so the reported day of month reflects the adjusted
      // value.
      Function4 listener = datePicker.onDateChangedListener;
      if (listener != null) {
         listener.invoke(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), datePicker.getDate());
      }
   }
}
