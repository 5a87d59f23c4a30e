/*
 * Click handler with two behaviours chosen by the type code. Type 0 collapses the shopping-details
 * section of the order details screen and swaps the up arrow for the down arrow. Other types
 * confirm a spinner date-picker dialog: the dialog is dismissed, then year, month and day are read
 * from its AwanDatePicker. Those values are formatted as day, Indonesian month name and year, and
 * the text is passed with the dialog's position argument to its select listener.
 */
package app.orderdetail;

import android.os.BaseBundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltatix.app.R;
import com.teltatix.app.home.order_detail.OrderDetailsActivity;
import com.teltatix.app.stilib.custom.view.datepicker.AwanDatePicker;
import com.teltatix.app.stilib.ui.dialog.spinner.SpinnerDatePickerDialog;

import app.lambdas.IndonesianDateNames;

/**
 * Lambda.
 */
public final class SectionOrDatePickerClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public SectionOrDatePickerClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                OrderDetailsActivity activity = (OrderDetailsActivity) target;
                // Hiding the section and the top arrow while showing the down arrow leaves the
                // section in its collapsed state, ready to be expanded again.
                ConstraintLayout convlShoppingSection = (ConstraintLayout) activity.findViewById(R.id.cl_shopping_section);
                convlShoppingSection.setVisibility(View.GONE);
                AppCompatImageView ivShoppingDetailsTopArrow = (AppCompatImageView) activity.findViewById(R.id.iv_shopping_details_top_arrow);
                ivShoppingDetailsTopArrow.setVisibility(View.GONE);
                AppCompatImageView ivShoppingDetailsDownArrow = (AppCompatImageView) activity.findViewById(R.id.iv_shopping_details_down_arrow);
                ivShoppingDetailsDownArrow.setVisibility(View.VISIBLE);
                break;
            default:
                SpinnerDatePickerDialog dialog = (SpinnerDatePickerDialog) target;
                // The picker values are read after dismiss through requireView, which throws
                // IllegalStateException if the dialog's view is already gone.
                dialog.dismiss();
                int year = ((AwanDatePicker) dialog.requireView().findViewById(R.id.datePicker)).getYear();
                int month = ((AwanDatePicker) dialog.requireView().findViewById(R.id.datePicker)).getMonth();
                int dayOfMonth = ((AwanDatePicker) dialog.requireView().findViewById(R.id.datePicker)).getDayOfMonth();

                // The month index picks the name directly, so month 2 with day 5 gives "5", the
                // third month name, then the year, separated by spaces.
                SpinnerDatePickerDialog.SpinnerSelectListener listener = dialog.selectListener;
                // months outside 0..11 fall back to the first month name
                String sdf = dayOfMonth + " " + IndonesianDateNames.INSTANCE.getMonthNames()[month >= 0 && month < 12 ? month : 0] + ' ' + year;
                // Without a listener the dialog is only dismissed and the formatted text is
                // dropped.
                if (listener != null) {
                    ((AwanDatePicker) dialog.requireView().findViewById(R.id.datePicker)).getYear();
                    ((AwanDatePicker) dialog.requireView().findViewById(R.id.datePicker)).getMonth();
                    ((AwanDatePicker) dialog.requireView().findViewById(R.id.datePicker)).getDayOfMonth();

                    BaseBundle arguments = dialog.getArguments();
                    // The position is null when the dialog has no arguments, and getInt yields 0
                    // when the key is absent.
                    listener.onSpinnerItemSelected(arguments == null ? null : Integer.valueOf(arguments.getInt("position")), sdf);
                }
                break;
        }
    }
}
