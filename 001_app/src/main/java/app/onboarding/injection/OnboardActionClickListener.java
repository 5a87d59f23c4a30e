/*
 * Holds an action code and an untyped target. onClick casts the target to the class that the code
 * expects, so a mismatched pair fails only when clicked, with a ClassCastException. Nothing
 * changes between clicks, so each click repeats the same effect.
 */
package app.onboarding.injection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentManager;

import com.teltatix.app.home.order_detail.onboarding.OnlineOrderOnboardActivity;
import com.teltatix.app.stilib.data.model.response.LoanLimitRangeAndTenorResponse;
import com.teltatix.app.stilib.ui.activity.kyc.regular.changelimit.installment.InstallmentLimitFragment;
import com.teltatix.app.stilib.ui.activity.kyc.supplier.SupplierLocationActivity;
import com.teltatix.app.stilib.ui.dialog.spinner.ListPickerDialogTenor;
import com.teltatix.app.stilib.ui.fragment.kyc.minimum.KycCardDataFragment;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;
import app.image.Navigator;
import app.orders.OnlineOrderAnalytics;
import app.orders.OnlineOrderTracker;

/**
 * Click listener shared by several screens; the action selects the handler.
 *
 * <p>Group A (OnlineOrderOnboardActivity):
 *   - 0 → clicked_later_multiple_order_guide
 *
 * <p>Group B (InstallmentLimitFragment):
 *   - 1 → tenor picker
 *
 * <p>Group C (KycCardDataFragment):
 *   - any other → launch supplier location screen
 */
public final class OnboardActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Only 0 and 1 are matched explicitly; every other value falls
     * to the default branch.
     */
    public final int action;
    /**
     * Must be an OnlineOrderOnboardActivity for 0, an InstallmentLimitFragment for 1, and a
     * KycCardDataFragment for any other value.
     */
    public final Object target;

    public OnboardActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {

            // Group A: Exit the onboard screen → track analytics + close
            case 0: {
                OnlineOrderOnboardActivity activity = (OnlineOrderOnboardActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The analytics field is set by injection. If it is unset, the click throws before
                // any event is logged or the activity is closed.
                OnlineOrderAnalytics analytics = activity.onlineOrderAnalytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onlineOrderAnalytics");
                    throw null;
                }
                analytics.trackOnlineOrder("clicked_later_multiple_order_guide", "", "", "");
                activity.finish();
                break;
            }

            // Group B: Tenor dropdown → open ListPickerDialogTenor
            case 1: {
                InstallmentLimitFragment fragment = (InstallmentLimitFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The configuration becomes the dialog's items as JSON through Gson, so the dialog
                // must decode the same structure. A null configuration is serialized as the text
                // null.
                LoanLimitRangeAndTenorResponse.LoanLimitRange.Configuration configuration = fragment.getLimitConfiguration();

                ListPickerDialogTenor dialog = new ListPickerDialogTenor();
                Bundle args = new Bundle();
                args.putString("title", "Tenor");
                args.putString("items", new Gson().toJson(configuration));
                args.putInt("reqCode", 0);
                dialog.setArguments(args);

                // The event is logged before show is called, so it is recorded even if showing the
                // dialog throws.
                fragment.getEventTracker().trackAction(
                        "click_masukkanTenor_field",
                        "origination");

                // The child fragment manager ties the dialog to this fragment rather than to the
                // hosting activity.
                FragmentManager fm = fragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fm, "this.childFragmentManager");
                dialog.show(fm, "ListPickerDialogTenor");
                break;
            }

            // Group C: launch SupplierLocationActivity
            default: {
                KycCardDataFragment fragment = (KycCardDataFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The intent is launched through the fragment's image picker launcher, so the
                // supplier screen's result arrives at the callback registered with that launcher.
                ActivityResultLauncher<Intent> launcher = fragment.getImagePickerLauncher();
                Navigator.IntentFactory intentFactory = Navigator.Companion.getIntents();
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so a click after detach fails here.
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                intentFactory.getClass();
                Intent intent = new Intent(context, (Class<?>) SupplierLocationActivity.class);
                launcher.launch(intent);
                break;
            }
        }
    }
}
