/*
 * Shares one click handler between two screens, chosen by the index given at construction. Index 0
 * treats the fragment as the dashboard and asks its presenter to show merchant state with the last
 * flag false. Any other index treats it as the online-order guide: it records two analytics events
 * and opens the receipt photo upload screen for a result. The fragment must match its index, since
 * each branch casts it to its own type.
 */
package app.home.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import analytics.AnalyticsTracker;
import com.teltatix.app.home.dashboard.DashboardFragment;
import com.teltatix.app.kyc_v2.guide.bridabex.online_order.FotoOnlineOrderGuideFragment;
import com.teltatix.app.network.model.lineofcredit.LastLoanDetailsSaverModel;
import app.orders.OnlineOrderAnalytics;
import app.orders.OnlineOrderTracker;
import com.teltatix.app.stilib.ui.activity.transaction.receipt.ReceiptPhotoUploadResultActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentSwitchClickListener implements View.OnClickListener {
    public final int index;
    /**
     * Held as a plain Fragment and cast per branch; a mismatched type throws ClassCastException on
     * click.
     */
    public final Fragment fragment;

    public FragmentSwitchClickListener(Fragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // 0: dashboard fragment, anything else: online order guide fragment
        switch (this.index) {
            case 0:
                DashboardFragment fragment = (DashboardFragment) this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                LastLoanDetailsSaverModel model = fragment.lastLoanDetails;
                // With no presenter, the dashboard path returns without doing anything.
                OrderPresenter orderPresenter = fragment.getPresenter();
                if (orderPresenter != null) {
                    // The first three flags come from the loan details read at click time; the
                    // final false is fixed for this path.
                    orderPresenter.showMerchantState(model.getSupplierIsActive(), model.getHasUserAppliedForTwoStepKyc(), model.isEligibleForKycTier(), Boolean.FALSE);
                    return;
                }
                return;
            default:
                FotoOnlineOrderGuideFragment guideFragment = (FotoOnlineOrderGuideFragment) this.fragment;
                Intrinsics.checkNotNullParameter(guideFragment, "this$0");
                OnlineOrderAnalytics onlineOrderAnalytics = guideFragment.onlineOrderAnalytics;
                // A guide fragment whose analytics field was never set throws
                // UninitializedPropertyAccessException on click instead of tracking.
                if (onlineOrderAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onlineOrderAnalytics");
                    throw null;
                }
                ((OnlineOrderTracker) onlineOrderAnalytics).trackOnlineOrder("clicked_start_button_order_guide_screen", "", "", "");
                app.analytics3.AnalyticsTracker analyticsTracker = guideFragment.eventTracker;
                if (analyticsTracker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("eventTracker");
                    throw null;
                }
                // Both events are sent before the new screen is started, so they are recorded even
                // when no host activity is attached.
                analyticsTracker.trackMerchantEvent("click_fotoSekarang_NewOO");
                // requireContext throws if the fragment is not attached, so the intent is never
                // built with a null context.
                Context requireContext = guideFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                Intent intent = new Intent(requireContext, ReceiptPhotoUploadResultActivity.class);
                ComponentActivity activity = guideFragment.getActivity();
                // Request code 151 is what the activity's result callback will receive; with no
                // host activity, the intent is built but never started.
                if (activity != null) {
                    activity.startActivityForResult(intent, 151);
                    return;
                }
                return;
        }
    }
}
