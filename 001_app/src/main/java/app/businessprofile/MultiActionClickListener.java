/*
 * Handles clicks for three screens. The int chosen at construction picks the branch and the type
 * the target is cast to: 0 for the business profile form, 1 for the merchant type dialog, any
 * other value for the receipt upload result screen. The form branch either opens payment or
 * records an event and submits the store profile through the activity's presenter, whose callback
 * handles the reply.
 */
package app.businessprofile;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.orders.OnlineOrderAnalytics;
import app.orders.OnlineOrderTracker;

import com.teltatix.app.R;
import com.teltatix.app.home.cart.non_bridabex.business_profile.BusinessProfileActivity;
import com.teltatix.app.home.cart.payment_method.PaymentMethodOnlineOrderActivity;
import com.teltatix.app.home.merchant_sales.TypeOfMerchantDialog;
import com.teltatix.app.network.model.EventTrackerModel;
import com.teltatix.app.network.model.request.ProfileNonBridaBexUserRequest;
import com.teltatix.app.stilib.ui.activity.transaction.receipt.ReceiptPhotoUploadResultActivity;


import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;


public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Must agree with the target's type, or the cast in onClick throws a ClassCastException; for
     * example, action 1 with a BusinessProfileActivity target fails.
     */
    public final int action;
    public final Object target;

    public MultiActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                BusinessProfileActivity activity = (BusinessProfileActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                OnlineOrderAnalytics analytics = activity.onlineOrderAnalytics;
                // The analytics property must be set before the first click; if it is unset, the
                // click throws and nothing below runs.
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onlineOrderAnalytics");
                    throw null;
                }
                analytics.trackOnlineOrder("clicked_continue_button_your_store", "", "", "");
                // Only Boolean.TRUE takes this path, while null or false falls through to saving
                // the profile. The payment screen receives the supplier id, the image path array
                // and the marker "new".
                if (Intrinsics.areEqual(activity.getDataExist(), Boolean.TRUE)) {
                    String supplierId = activity.getSupplierId();
                    String[] imagePaths = activity.getImagePaths();
                    Intent intent = new Intent(activity, PaymentMethodOnlineOrderActivity.class);
                    intent.putExtra("resources", "new");
                    intent.putExtra("supplierId", supplierId);
                    intent.putExtra("imagePath", imagePaths);
                    activity.startActivity(intent);
                } else {
                    ArrayList journeys = new ArrayList<>();
                    journeys.clear();
                    if (Intrinsics.areEqual("Clicked Save Store Detail", "Clicked Walkthrough Close")) {
                        journeys.add("walkthrough_reorder_journey");
                    } else {
                        journeys.add("onliONLINE_ORDER_JOURNEYne_order");
                    }
                    String userId = activity.getPreferences().getUserId();
                    String gaId = activity.getPreferences().getGaId();
                    // The remaining fields stay null.
                    EventTrackerModel.Properties properties = new EventTrackerModel.Properties(userId, null, gaId, null,
                            null, null, null);
                    EventTrackerModel model = new EventTrackerModel("Clicked Save Store Detail", journeys, "",
                            properties, null, null, null);
                    // Tracking comes before the request is built, so the event is recorded even
                    // when no presenter is attached and nothing is sent.
                    activity.getEventTracker().track(model);
                    // The supplier name is left null. The list holds just this
                    // one supplier.
                    ProfileNonBridaBexUserRequest.SuppliersItem item = new ProfileNonBridaBexUserRequest.SuppliersItem(activity.getSupplierId(),
                            null);
                    ArrayList suppliers = new ArrayList<>();
                    suppliers.add(item);
                    String address = activity.getSupplierAddress();
                    // String.valueOf turns a null text into the string "null", while an empty
                    // field gives "".
                    String ownerName = String.valueOf(((AppCompatEditText) activity.findViewById(R.id.owner_name_et)).getText());
                    String businessType = activity.getSupplierProvince();
                    List supplierList = new ArrayList<>(suppliers);
                    String storeType = activity.getSupplierCity();
                    String storeName = String.valueOf(((AppCompatEditText) activity.findViewById(R.id.store_name_et)).getText());
                    ProfileNonBridaBexUserRequest request = new ProfileNonBridaBexUserRequest(address, ownerName, businessType, supplierList,
                            storeType, storeName);
                    BusinessProfilePresenter presenter = activity.getPresenter();
                    // With no presenter attached, the click sends nothing and shows no loading
                    // state.
                    if (presenter != null) {
                        presenter.getView().showLoading();
                        // Loading is shown before the call starts. The callback receives both
                        // presenter and request, so handling the reply is left to it.
                        presenter.getDisposables().add(presenter.getRepository().submitMerchantProfile(request, new ProfileNonBridaBexCallback(presenter, request)));
                    }
                }
                return;
            }
            case 1:
                // The dialog's own next button confirms (dismiss, then the chosen buyer type to its listener).
                ((TypeOfMerchantDialog) this.target).findCachedView(R.id.btn_next).performClick();
                return;
            default: {
                // Every action other than 0 and 1 lands here; the target must be a
                // ReceiptPhotoUploadResultActivity, which the click closes.
                Activity activity = (ReceiptPhotoUploadResultActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
        }
    }
}
