/*
 * Dispatches a click by the kind code fixed at construction. Kind 0 opens the service-center
 * screen from the security-question activity. Kind 1 shows the home activity's loan-history view
 * and follows the routing flags in its launch intent. Any other kind dismisses a showcase through
 * its listener. The target is cast to the type each kind expects, so pairing a kind with another
 * target type fails with a ClassCastException when clicked.
 */
package app.changenumber;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.teltatix.app.R;
import com.teltatix.app.auth.changenumber.securityquestion.SecurityQuestionActivity;
import com.teltatix.app.auth.changenumber.servicecenter.ServiceCenterActivity;
import com.teltatix.app.home.HomeActivity;
import com.teltatix.app.home.cart.ordering.final_cart.FinalCartActivity;
import com.teltatix.app.network.model.response.OrderStatus;
import com.teltatix.app.stilib.ui.fragment.repayment.history.HistoryLoanBridaBexFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.showcase.ShowcaseView;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationClickListener implements View.OnClickListener {

    public final int kind;
    /**
     * Typed as KeyEvent.Callback, which both activities and views implement, so one field can
     * carry either kind of target.
     */
    public final KeyEvent.Callback target;

    public NavigationClickListener(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void onClick(View view) {
        Intent serviceIntent;
        switch (this.kind) {
            case 0: {
                SecurityQuestionActivity activity = (SecurityQuestionActivity) target;
                serviceIntent = new Intent(activity, ServiceCenterActivity.class);
                activity.startActivity(serviceIntent);
            } break;
            case 1: {
                HomeActivity home = (HomeActivity) target;
                ((LinearLayout)home.findViewById(R.id.backButton)).setVisibility(View.VISIBLE);
                // The history fragment is swapped in only when it is not yet attached, so repeated
                // clicks do not push duplicate back-stack entries.
                if (!home.historyLoanFragment.isAdded()) {
                    String fragmentTag = HistoryLoanBridaBexFragment.class.getName();
                    ((TextView)home.findViewById(R.id.textTitleToolbar)).setVisibility(View.VISIBLE);
                    ((FrameLayout)home.findViewById(R.id.imgButtonToolbar)).setVisibility(View.GONE);
                    ((TextView)home.findViewById(R.id.textTitleToolbar)).setText("Riwayat Pinjaman");
                    FragmentManager supportFragmentManager = home.getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
                    // The back-stack entry lets back navigation restore what the container showed
                    // before the replace.
                    fragmentTransaction.addToBackStack(fragmentTag);
                    fragmentTransaction.replace(R.id.container, home.historyLoanFragment, "DashboardFragment");
                    fragmentTransaction.commit();
                }

                // Extras of the launching intent decide further routing. Checks run in the order
                // cart tab, notes tab, then cart notification, so only the first true flag acts.
                boolean cartTab = home.getIntent().getBooleanExtra("cartTab", false);
                boolean cartTabNotification = home.getIntent().getBooleanExtra("cartTabNotification", false);
                String statusNotification = home.getIntent().getStringExtra("statusNotification");
                boolean notesTab = home.getIntent().getBooleanExtra("catatanTab", false);
                if (cartTab) {
                    ((BottomNavigationView) home.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.cart);
                } else if (notesTab) {
                    ((BottomNavigationView) home.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.notes);
                } else if (cartTabNotification) {
                    // Only a DRAFT status opens the final cart directly. Any other status,
                    // including a null one, just selects the cart tab.
                    if (Intrinsics.areEqual(statusNotification, OrderStatus.DRAFT.name())) {
                        int orderId = home.getIntent().getIntExtra("orderIdOnloneOrder", -1);
                        String supplierName = home.supplierName;
                        // The final cart opens only with a supplier name, a supplier id and an
                        // order id other than the -1 default. A missing orderIdOnloneOrder extra
                        // yields -1, so nothing opens.
                        if (supplierName != null && orderId != -1) {
                            String supplierId = home.supplierId;
                            if (supplierId != null) {
                                Intent intent = new Intent(home, FinalCartActivity.class);
                                intent.putExtra("orderId", orderId);
                                intent.putExtra("supplierId", supplierId);
                                intent.putExtra("supplierName", supplierName);
                                intent.putExtra("NAVIGATION_SOURCE", (String) null);
                                home.startActivity(intent);
                            }
                        }

                        // Both extras are removed even when nothing was opened, so a later click
                        // with this intent no longer enters the notification branch.
                        home.getIntent().removeExtra("cartTabNotification");
                        home.getIntent().removeExtra("statusNotification");
                    } else {
                        ((BottomNavigationView) home.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.cart);
                    }
                }
            } break;
            default: {
                ShowcaseView showcase = (ShowcaseView) target;
                showcase.getListener().onDismiss();
            } break;
        }

    }
}
