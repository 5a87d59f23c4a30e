/*
 * Handles two clicks, chosen by caseId. Case 0 is the "Lanjutkan" button on
 * SkuRecommendationActivity: after tracking the event, it either opens FinalCartActivity with
 * order and supplier extras or returns RESULT_OK and finishes. Any other case closes a
 * ForegroundLocationDialog and notifies its listener.
 */
package app.cart.recommendation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.teltatix.app.home.cart.ordering.final_cart.FinalCartActivity;
import com.teltatix.app.home.cart.ordering.final_cart.recommendation.SkuRecommendationActivity;
import com.teltatix.app.home.permissions.ForegroundLocationDialog;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationClickListener implements View.OnClickListener {
    /**
     * 0 needs target to be a SkuRecommendationActivity, and any other value a
     * ForegroundLocationDialog; a mismatch fails at the cast.
     */
    public final int caseId;
    public final Object target;

    public NavigationClickListener(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (caseId) {
            case 0:
                SkuRecommendationActivity activity = (SkuRecommendationActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String navigationSource = null;
                activity.trackEvent("Clicked on Lanjutkan on Recommendation Page", "");
                // When the NAVIGATE_TO_ADD_TO_CART extra is true, FinalCartActivity opens. When it
                // is absent or false, the screen returns RESULT_OK to its caller instead.
                if(activity.getIntent().getBooleanExtra("NAVIGATE_TO_ADD_TO_CART",false)) {
                    // A missing orderId extra becomes -1 and is forwarded unchanged.
                    int orderId = activity.getIntent().getIntExtra("orderId", -1);
                    Intent intent = activity.getIntent();
                    String supplierName = null;
                    if (intent != null) {
                        supplierName = intent.getStringExtra("supplierName");
                    }
                    Context applicationContext = activity.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                    String supplierId = activity.getSupplierId();
                    // A missing supplierName becomes "", so FinalCartActivity always receives a
                    // non-null name. A null supplierId throws at the check below.
                    if (supplierName == null) {
                        supplierName = "";
                    }
                    Intrinsics.checkNotNullParameter(supplierId, "supplierId");
                    Intent finalCartIntent = new Intent(applicationContext, FinalCartActivity.class);
                    finalCartIntent.putExtra("orderId", orderId);
                    finalCartIntent.putExtra("supplierId", supplierId);
                    finalCartIntent.putExtra("supplierName", supplierName);
                    // navigationSource is never reassigned, so NAVIGATION_SOURCE is always put as null.
                    finalCartIntent.putExtra("NAVIGATION_SOURCE", navigationSource);
                    // This branch does not finish the activity, so it stays below
                    // FinalCartActivity on the back stack.
                    activity.startActivity(finalCartIntent);
                }
                else {
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
                return;
            default:
                ForegroundLocationDialog dialog = (ForegroundLocationDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // onDestroyView is called directly. If no listener is set, nothing else happens.
                dialog.onDestroyView();
                ForegroundLocationDialog.ForegroundLocationListener foregroundLocationListener = dialog.getListener();
                if (foregroundLocationListener != null) {
                    foregroundLocationListener.onCloseClicked();
                    return;
                }
                return;
        }
    }
}
