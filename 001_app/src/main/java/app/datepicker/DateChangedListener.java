/*
 * Forwards any value change on a NumberPicker to the date picker's onDateChangedListener. It
 * reports year, month, day of month and date read back from the date picker, not the picker's
 * oldVal or newVal.
 */
package app.datepicker;

import android.widget.NumberPicker;

import com.teltatix.app.stilib.custom.view.datepicker.AwanDatePicker;

import kotlin.jvm.functions.Function4;

public final class DateChangedListener implements NumberPicker.OnValueChangeListener {
   public final AwanDatePicker datePicker;

   public DateChangedListener(AwanDatePicker datePicker) {
      this.datePicker = datePicker;
   }

   @Override
   public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
      AwanDatePicker datePicker = this.datePicker;
      Function4 listener = datePicker.onDateChangedListener;
      // With no listener set, the change is ignored.
      if (listener != null) {
         listener.invoke(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), datePicker.getDate());
      }
   }
}
