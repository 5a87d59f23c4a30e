/*
 * Handles clicks for several screens and views, with action choosing the behaviour and the type
 * that target is cast to. Action 0 starts recording from the store location screen, 1 resets a
 * unit count, 2 shows a date picker for sales records and 3 asks for location permission. Any
 * other value dismisses a location permission pop-up and confirms it. The target's runtime type
 * must match its action, or the cast throws.
 */
package app.ui4;

import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.teltatix.app.R;
import com.teltatix.app.auth.profile.audio.RecordingActivity;
import com.teltatix.app.auth.profile.storephoto.StoreLocationActivity;
import com.teltatix.app.home.merchant_sales.sales_record.SalesRecordActivity;
import com.teltatix.app.stilib.ui.activity.kyc.map.MapPickerActivity;
import com.teltatix.app.stilib.ui.dialog.permission.PopUpLocationPermission;
import com.google.android.material.datepicker.MaterialDatePicker;

import app.binding2.ChooseUnitVariantBinding;
import app.clicklisteners.Helpers;
import app.salesrecord.DatePickerSelectionListener;
import app.salesrecord.DispatchClickListener;
import app.salesrecord.SalesDateCallback;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class ClickActionListener implements View.OnClickListener {
    public final int action;

    public final Object target;

    public ClickActionListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                StoreLocationActivity activity = (StoreLocationActivity) target;

                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(new Intent(activity, RecordingActivity.class));

                // The photo path is kept in the static Helpers.label, where it outlives this
                // activity; a null path fails the check before it is stored.
                String currentPhotoPath = activity.getImagePath();
                Intrinsics.checkNotNullParameter(currentPhotoPath, "path");
                Helpers.label = currentPhotoPath;
                break;
            case 1:
                ChooseUnitVariantBinding binding = (ChooseUnitVariantBinding) target;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                // The count is set to the text "0" rather than cleared.
                binding.qtyLayout.etUnitCount.setText("0");
                break;
            case 2:
                SalesRecordActivity activity2 = (SalesRecordActivity) target;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                MaterialDatePicker.Builder<Long> materialDatePickerBuilder = MaterialDatePicker.Builder.datePicker();
                materialDatePickerBuilder.setTheme(R.style.ThemeMaterialCalendar);
                long selectedTime = activity2.getSelectedDate().getTime();
                Calendar calendar = Calendar.getInstance();
                Date time = calendar.getTime();
                Intrinsics.checkNotNullExpressionValue(time, "cal.time");
                TimeZone timeZone = calendar.getTimeZone();
                Intrinsics.checkNotNullExpressionValue(timeZone, "cal.timeZone");
                // The picker's selection is in UTC, so the local offset at the current moment is
                // added to show the selected local date. Example: at UTC+7, local midnight is
                // 17:00 UTC the day before, and adding 25,200,000 ms moves it to midnight UTC of
                // the intended day.
                materialDatePickerBuilder.setSelection(selectedTime + timeZone.getOffset(time.getTime()));
                MaterialDatePicker<Long> materialDatePicker = materialDatePickerBuilder.build();
                // The negative button gets its own listener built around the picker. On confirm,
                // two positive listeners run: one wrapping a SalesDateCallback, and the activity
                // itself.
                materialDatePicker.addOnNegativeButtonClickListener(new DispatchClickListener(0, materialDatePicker));
                SalesDateCallback salesDateCallback = new SalesDateCallback(activity2);
                materialDatePicker.addOnPositiveButtonClickListener(new DatePickerSelectionListener(salesDateCallback));
                materialDatePicker.addOnPositiveButtonClickListener(activity2);
                materialDatePicker.show(activity2.getSupportFragmentManager(), "DATE_PICKER_DIALOG_TAG");
                break;
            case 3:
                MapPickerActivity activity3 = (MapPickerActivity) target;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                // locationRequest is never null here, so the fallback is not reached and the
                // request code is always 14; the permission result comes back to the activity
                // under that code.
                Number locationRequest = 14;
                int loc = locationRequest != null ? locationRequest.intValue() : 14;
                ActivityCompat.requestPermissions(activity3, new String[]{
                        "android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION",
                }, loc);
                break;
            default:
                PopUpLocationPermission popUpLocationPermission = (PopUpLocationPermission) target;
                Intrinsics.checkNotNullParameter(popUpLocationPermission, "this$0");
                // The pop-up is dismissed before the listener is told, and onConfirm is skipped
                // when no listener is set.
                popUpLocationPermission.dismiss();
                PopUpLocationPermission.PopUpPermissionListener popUpPermissionListener = popUpLocationPermission.getListener();
                if (popUpPermissionListener != null) {
                    popUpPermissionListener.onConfirm();
                }
                break;
        }
    }
}
