/*
 * Handles a click by running one of three actions picked by kind, with target cast to the type
 * that action needs: kind 0 steps a calendar forward one month, kind 1 saves a delivery address
 * popup, and any other kind opens a photo result screen and finishes the host activity.
 */
package app.calendar;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.teltatix.app.custom.calendar.CalendarView;
import com.teltatix.app.home.cart.payment_method.delivery_address.PopupDeliveryAddressFragment;
import com.teltatix.app.kyc_v2.guide.FotoBillPaymentGuideFragment;
import com.teltatix.app.stilib.ui.activity.kyc.regular.ktpPhoto.VerificationPhotoMerchantResultActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; target must be of the matching type or the cast throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Move the calendar one month forward.
                ((CalendarView) target).monthOffset++;
                Calendar month = Calendar.getInstance();
                // Day 1 keeps a current date such as the 31st from rolling into the following
                // month when the chosen month is shorter.
                month.set(Calendar.DAY_OF_MONTH, 1);
                // monthOffset is applied as an absolute month of the current year, so an offset of
                // 12 is resolved by the lenient calendar to January of the next year.
                month.set(Calendar.MONTH, ((CalendarView) target).monthOffset);
                ((CalendarView) target).updateCalendar(month, ((CalendarView) target).calendarData, ((CalendarView) target).selectedDate);
                return;

            case 1:
                ((PopupDeliveryAddressFragment) target).onSaveClicked();
                return;

            default:
                FotoBillPaymentGuideFragment fragment = (FotoBillPaymentGuideFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity context = fragment.getActivity();
                fragment.startActivityForResult(context != null
                        ? new Intent(context, VerificationPhotoMerchantResultActivity.class) : null, 13);
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
        }
    }
}
