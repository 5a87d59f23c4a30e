/*
 * Handles a click by running one of three actions picked by kind, with target cast to the type
 * that action needs: kind 0 steps a calendar back one month, kind 1 shows a draft order dialog
 * over a cart screen, and any other kind opens a photo result screen and finishes the host
 * activity. The calendar branch matches the forward step in ActionClickListener except for the
 * decrement.
 */
package app.calendar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.teltatix.app.custom.calendar.CalendarView;
import com.teltatix.app.home.cart.v3.CartFragment;
import com.teltatix.app.home.dashboard.draft_order.DraftOrderDialog;
import com.teltatix.app.kyc_v2.guide.FotoBusinessCertificatGuideFragment;
import com.teltatix.app.stilib.ui.activity.kyc.regular.ktpPhoto.VerificationPhotoMerchantResultActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Calendar;

public final class MultiClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public MultiClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Move the calendar one month back.
                ((CalendarView) target).monthOffset--;
                Calendar month = Calendar.getInstance();
                month.set(Calendar.DAY_OF_MONTH, 1);
                // With monthOffset at 0 the decrement gives -1, which the lenient calendar
                // resolves to December of the previous year; day 1 is set first so a date like the
                // 31st cannot spill into the next month.
                month.set(Calendar.MONTH, ((CalendarView) target).monthOffset);
                ((CalendarView) target).updateCalendar(month, ((CalendarView) target).calendarData, ((CalendarView) target).selectedDate);
                return;

            case 1: {
                Fragment fragment = (CartFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Always false here, so the dialog receives false for
                // eligibleForImmediateDisbursedResult along with an empty draftOrderList.
                Boolean eligibleForImmediateDisbursed = Boolean.FALSE;
                DraftOrderDialog dialog = new DraftOrderDialog();
                Bundle arguments = new Bundle();
                arguments.putBoolean("eligibleForImmediateDisbursedResult", Intrinsics.areEqual(eligibleForImmediateDisbursed, Boolean.TRUE));
                arguments.putParcelableArrayList("draftOrderList", new ArrayList<>());
                dialog.setArguments(arguments);
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                // Shown through the cart fragment's child manager, so the dialog belongs to that
                // fragment rather than to the activity, and the tag names it for lookup.
                dialog.show(childFragmentManager, "DraftOrderDialog");
                return;
            }

            default: {
                FotoBusinessCertificatGuideFragment fragment = (FotoBusinessCertificatGuideFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity context = fragment.getActivity();
                // Request code 13 goes with the launch; if the fragment has no activity, the
                // intent passed is null.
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
}
