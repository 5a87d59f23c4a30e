package app.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltatix.app.R;
import com.teltatix.app.home.HomeActivity;
import com.teltatix.app.home.account.AccountFragment;
import com.teltatix.app.home.cart.v3.CartFragment;
import com.teltatix.app.home.sales_record.SalesRecordFragment;
import com.teltatix.app.stilib.ui.fragment.repayment.active.LoanBridaBexFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import colors.ColorResolver;

import homescreen.HomeNavItemListener;
import app.hilt.wiring.HomePresenter;
import app.hilt.wiring.HomeView;

import app.di20.BasePresenter;

import runtime.KotlinChecks;

/**
 * Routes bottom-navigation selections into HomeActivity, switching the visible tab and its toolbar
 * state. The host's selection listener must be a HomeNavItemListener whose activity is a
 * HomeActivity, or the casts below throw.
 */
public final class HomeNavListener implements MenuBuilder.Callback {

    public final NavigationBar host;

    public HomeNavListener(BottomNavigationView host) {
        this.host = host;
    }

    // Returns true only when a selection listener is set and did not handle the item.
    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        // Throws NullPointerException before any lookup when host is null.
        host.getClass();
        NavigationBar.ItemSelectedListener listenerRef = host.itemSelectedListener;
        if(listenerRef == null) return false;

        final HomeActivity act = (HomeActivity) ((HomeNavItemListener) listenerRef).activity;
        boolean handled;
        int homeDefault = HomeActivity.DEFAULT_INT;
        KotlinChecks.checkNotNullParameter(act, "this$0");
        KotlinChecks.checkNotNullParameter(item, "it");
        // Every selection first resets the status bar to white and shows the top bar. The
        // dashboard case overrides both afterwards, so this reset must stay before the switch.
        Window window = act.getWindow();
        int whiteColor = ColorResolver.resolve(act, R.color.white);
        window.setStatusBarColor(whiteColor);
        ((ConstraintLayout) act.findViewCached(R.id.containerTopBar)).setVisibility(0);
        // currentTabState values: dashboard 1, cart 2, notes 3, loan 4, profile 5.
        switch (item.getItemId()) {
            default: {
                handled = false;
                break;
            }
            case R.id.profile: {
                Bundle bundle = new Bundle();
                bundle.putBoolean("eligible_for_immediate_disbursed_result", KotlinChecks.areEqual(act.cartBadgeVisible, true));
                // The same accountFragment instance is reused, so its arguments are replaced on
                // every profile selection.
                act.accountFragment.setArguments(bundle);
                act.currentTabState = 5;
                ((LinearLayout) act.findViewCached(R.id.backButton)).setVisibility(8);
                String title = String.valueOf(item.getTitle());
                HomeActivity.showTab(act, 8, 0, 8, title, act.accountFragment, 3, "AccountFragment");
                act.findViewCached(R.id.lineToolbar).setVisibility(8);
                handled = true;
                break;
            }
            case R.id.notes: {
                act.currentTabState = 3;
                ((LinearLayout) act.findViewCached(R.id.backButton)).setVisibility(8);
                String string = act.getString(R.string.sales_record);
                KotlinChecks.checkNotNullExpressionValue(string, "getString(R.string.sales_record)");
                HomeActivity.showTab(act, 8, 0, 8, string, new SalesRecordFragment(), 4, "SalesRecordFragment");
                act.findViewCached(R.id.lineToolbar).setVisibility(8);
                handled = true;
                break;
            }
            case R.id.loan: {
                act.currentTabState = 4;
                ((LinearLayout) act.findViewCached(R.id.backButton)).setVisibility(8);
                String title = String.valueOf(item.getTitle());
                HomeActivity.showTab(act, 8, 0, 0, title, act.loanFragment, 1, "LoanBridaBexFragment");
                act.findViewCached(R.id.lineToolbar).setVisibility(8);
                boolean showApproved = false;
                // A missing extra leaves the flag false; only an explicit true shows a prompt.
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
                BasePresenter p = (HomePresenter) act.presenter;

                // The approved popup takes precedence over the pending fee. Neither prompt is
                // shown when there is no presenter.
                if (p != null) {
                    if (showApproved) {
                        ((HomeView) p.view).showAlarmPermissionPrompt();
                    } else if (showPendingFee) {
                        ((HomeView) p.view).hideAlarmPermissionPrompt();
                    }
                }

                // Runs after the prompt decision above, so the prompt still sees the original
                // flag. Resetting it means reselecting the loan tab shows the verifying dialog
                // only once per true flag.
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
                act.getWindow().setStatusBarColor(ColorResolver.resolve(act, R.color.at_blue_900));
                ((ConstraintLayout) act.findViewCached(R.id.containerTopBar)).setVisibility(8);
                LinearLayout linearLayout = (LinearLayout) act.findViewCached(R.id.backButton);
                KotlinChecks.checkNotNullExpressionValue(linearLayout, "backButton");
                linearLayout.setVisibility(8);
                View view = act.findViewCached(R.id.lineToolbar);
                KotlinChecks.checkNotNullExpressionValue(view, "lineToolbar");
                view.setVisibility(0);
                HomeActivity.showTab(act, 0, 8, 8, "", act.dashboardFragment, 0, "DashboardFragment");
                handled = true;
                break;
            }
            case R.id.cart: {
                act.currentTabState = 2;
                ((LinearLayout) act.findViewCached(R.id.backButton)).setVisibility(8);
                String string = act.getString(R.string.pembelian_barang);
                KotlinChecks.checkNotNullExpressionValue(string, "getString(R.string.pembelian_barang)");
                act.showFragment(0, 8, string, new CartFragment(), "CartFragment", true);
                act.findViewCached(R.id.lineToolbar).setVisibility(8);
                // Tracked on every cart selection, including reselection.
                act.trackEvent3("Viewed Order Item", "cart_tab");
                handled = true;
            }
        }

        if (!handled) {
            return true;
        }
        return false;
    }

    /**
     * Menu mode changes need no handling here.
     */
    @Override
    public final void onMenuModeChange(MenuBuilder menu) { }
}
