/*
 * Handles bottom-navigation taps for HomeActivity. It first resets shared chrome, then branches on
 * the menu id to set the activity's currentTabState, hide or show toolbar views, and pass a title
 * and fragment to the activity's showFragment. The account, loan and dashboard tabs reuse
 * fragments held by the activity, while cart and sales record build a new fragment on every tap.
 * The loan tab also consumes one-shot intent flags and routes them to the presenter's view and the
 * loan fragment. All state read or written lives on the activity, so its fields and views must
 * exist before any selection arrives.
 */
package app.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltatix.app.R;
import com.teltatix.app.home.HomeActivity;
import com.teltatix.app.home.account.AccountFragment;
import com.teltatix.app.home.cart.v3.CartFragment;
import com.teltatix.app.home.sales_record.SalesRecordFragment;
import com.teltatix.app.stilib.ui.fragment.repayment.active.LoanBridaBexFragment;
import androidx.core.content.ContextCompat;
import com.google.android.material.navigation.NavigationBarView;
import app.hilt.wiring.HomePresenter;


import kotlin.jvm.internal.Intrinsics;

/**
 * Routes bottom-navigation selections into HomeActivity, switching the visible tab and its toolbar
 * state.
 */
public final class HomeNavListener implements NavigationBarView.OnItemSelectedListener {

    /**
     * Activity whose window, views, fragments and tab state every selection reads and changes.
     */
    public final HomeActivity act;

    public HomeNavListener(HomeActivity act) {
        this.act = act;
    }

    // Returns true when the item was handled, which selects it.
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        boolean handled;
        Intrinsics.checkNotNullParameter(act, "this$0");
        Intrinsics.checkNotNullParameter(item, "it");
        // The status bar colour and top bar visibility are reset on every call, even for unknown
        // ids, so each tab starts from the same look; only the dashboard branch overrides both
        // later.
        Window window = act.getWindow();
        int whiteColor = ContextCompat.getColor(act, R.color.white);
        window.setStatusBarColor(whiteColor);
        ((ConstraintLayout) act.findViewById(R.id.containerTopBar)).setVisibility(View.VISIBLE);
        // Ids that match no case fall to default and return false, so the tap is not selected; in
        // a Java switch the position of default does not affect matching.
        switch (item.getItemId()) {
            default: {
                handled = false;
                break;
            }
            case R.id.profile: {
                Bundle bundle = new Bundle();
                // The argument is set before the fragment is shown. The check yields true only
                // when cartBadgeVisible equals true, so a null or false value both store false.
                bundle.putBoolean("eligible_for_immediate_disbursed_result", Intrinsics.areEqual(act.cartBadgeVisible, true));
                act.accountFragment.setArguments(bundle);
                // Tab numbers used in this listener: 1 dashboard, 2 cart, 3 sales record, 4 loan,
                // 5 account.
                act.currentTabState = 5;
                ((LinearLayout) act.findViewById(R.id.backButton)).setVisibility(View.GONE);
                String title = String.valueOf(item.getTitle());
                // The leading 8 and 0 match the values of View.GONE and View.VISIBLE; the
                // dashboard and cart branches pass them in the opposite order.
                act.showFragment(8, 0, title, act.accountFragment, "AccountFragment", false);
                act.findViewById(R.id.lineToolbar).setVisibility(View.GONE);
                handled = true;
                break;
            }
            case R.id.notes: {
                act.currentTabState = 3;
                ((LinearLayout) act.findViewById(R.id.backButton)).setVisibility(View.GONE);
                String string = act.getString(R.string.sales_record);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.sales_record)");
                // A fresh SalesRecordFragment is created on each selection rather than reused.
                act.showFragment(8, 0, string, new SalesRecordFragment(), "SalesRecordFragment", false);
                act.findViewById(R.id.lineToolbar).setVisibility(View.GONE);
                handled = true;
                break;
            }
            case R.id.loan: {
                act.currentTabState = 4;
                ((LinearLayout) act.findViewById(R.id.backButton)).setVisibility(View.GONE);
                String title = String.valueOf(item.getTitle());
                act.showFragment(8, 0, title, act.loanFragment, "LoanBridaBexFragment", true);
                act.findViewById(R.id.lineToolbar).setVisibility(View.GONE);
                boolean showApproved = false;
                // hasExtra guards the lookup, and getBoolean falls back to false when the key is
                // missing, so an absent flag leaves the value false.
                if (act.getIntent().hasExtra("showApprovedPopup")) {
                    Intent intent = act.getIntent();
                    Bundle extras;
                    showApproved = intent != null && (extras = intent.getExtras()) != null && extras.getBoolean("showApprovedPopup");
                }
                boolean showPendingFee = false;
                if (act.getIntent().hasExtra("showPendingAdminFee")) {
                    Intent intent = act.getIntent();
                    Bundle extras;
                    showPendingFee = intent != null && (extras = intent.getExtras()) != null && extras.getBoolean("showPendingAdminFee");
                }
                HomePresenter presenter = act.getPresenter();

                // The approved flag wins: if both flags are true, only the verifying dialog is
                // requested, and the pending admin fee flag is cleared only when approved is
                // false. A null presenter skips both calls.
                if (presenter != null) {
                    if (showApproved) {
                        presenter.getView().showVerifyingDialog();
                    } else if (showPendingFee) {
                        presenter.getView().clearPendingAdminFeeFlag();
                    }
                }

                // The approved flag is read again and consumed if still true. For example,
                // showApprovedPopup=true triggers the presenter view call above, then the extra is
                // set to false, then the fragment dialog runs; a later loan tap reads false and
                // does neither.
                if (act.getIntent().hasExtra("showApprovedPopup")) {
                    Intent intent = act.getIntent();
                    boolean clearApproved = false;
                    if (intent != null) {
                        Bundle extras = intent.getExtras();
                        if (extras != null)
                            clearApproved = extras.getBoolean("showApprovedPopup");
                    }
                    if (clearApproved) {
                        Intent approvedIntent = act.getIntent();
                        if (approvedIntent != null) {
                            // getExtras() returns a copy, so the flag is reset on the intent itself
                            approvedIntent.putExtra("showApprovedPopup", false);
                        }
                        // The dialog is shown only when the loan fragment is a
                        // LoanBridaBexFragment. A null fragment also skips it.
                        LoanBridaBexFragment loanBridaBexFragment = act.loanFragment instanceof LoanBridaBexFragment ? act.loanFragment : null;
                        if (loanBridaBexFragment != null)
                            loanBridaBexFragment.showVerifyingDialog();
                    }
                }

                handled = true;
                break;
            }
            case R.id.dashboard: {
                act.currentTabState = 1;
                // Overrides the white status bar and visible top bar set at the start of every
                // call.
                act.getWindow().setStatusBarColor(ContextCompat.getColor(act, R.color.at_blue_900));
                ((ConstraintLayout) act.findViewById(R.id.containerTopBar)).setVisibility(View.GONE);
                LinearLayout linearLayout = (LinearLayout) act.findViewById(R.id.backButton);
                Intrinsics.checkNotNullExpressionValue(linearLayout, "backButton");
                linearLayout.setVisibility(View.GONE);
                View view = act.findViewById(R.id.lineToolbar);
                Intrinsics.checkNotNullExpressionValue(view, "lineToolbar");
                view.setVisibility(View.VISIBLE);
                act.showFragment(0, 8, "", act.dashboardFragment, "DashboardFragment", false);
                handled = true;
                break;
            }
            case R.id.cart: {
                act.currentTabState = 2;
                ((LinearLayout) act.findViewById(R.id.backButton)).setVisibility(View.GONE);
                String string = act.getString(R.string.pembelian_barang);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.pembelian_barang)");
                // As with sales record, a new CartFragment is built on each selection.
                act.showFragment(0, 8, string, new CartFragment(), "CartFragment", true);
                act.findViewById(R.id.lineToolbar).setVisibility(View.GONE);
                // The analytics event is sent every time this branch runs.
                act.trackEvent3("Viewed Order Item", "cart_tab");
                // This is the last case, so control leaves the switch without a break.
                handled = true;
            }
        }

        return handled;
    }
}
