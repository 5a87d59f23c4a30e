/*
 * Sends a click to one of three screens, chosen by selector. 0 treats target as a
 * MerchantProfileDataActivity and moves on to the password screen, 1 treats it as an
 * AddManualItemDialog and raises the item count, and any other value treats it as a
 * ReceiptUploadActivity and starts a photo upload. Selector and target are fixed together at
 * construction, so the selector must match the target's real type or the cast in onClick throws
 * ClassCastException. Case 0 writes shared state into the static Helpers.merchantData before it
 * starts the next activity.
 */
package app.injection;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatEditText;

import com.teltatix.app.R;
import com.teltatix.app.auth.profile.data.MerchantProfileDataActivity;
import com.teltatix.app.auth.profile.password.MerchantProfilePasswordActivity;
import com.teltatix.app.home.cart.ordering.add_manual_item.AddManualItemDialog;
import com.teltatix.app.network.model.response.ReferralCodeResponse;
import com.teltatix.app.network.model.response.RegisterMerchantResponse;
import com.teltatix.app.stilib.ui.activity.transaction.receipt.ReceiptUploadActivity;

import app.clicklisteners.Helpers;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; every value other than 0 or 1 takes the receipt upload
     * branch.
     */
    public final int selector;

    /**
     * Held as Object and cast inside each branch to the type that the selector implies.
     */
    public final Object target;

    public ActionClickListener(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0: {
                MerchantProfileDataActivity activity = (MerchantProfileDataActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Choosing No replaces any stored referral response with one built from null, so
                // the REFERRAL_CODE extra below carries that response's data rather than a code
                // entered earlier.
                if (((RadioButton) activity.findCachedViewById(R.id.rbReferralNo)).isChecked()) {
                    activity.setReferralCodeResponse(new ReferralCodeResponse(null));
                }
                // String.valueOf turns a null getText() into the four-letter text "null", not an
                // empty string.
                String address = String.valueOf(((AppCompatEditText) activity.findCachedViewById(R.id.et_merchant_address)).getText());
                String merchantName = String.valueOf(((AppCompatEditText) activity.findCachedViewById(R.id.et_merchant_name)).getText());
                String ownerNameInput = String.valueOf(((AppCompatEditText) activity.findCachedViewById(R.id.shopOwnerNameEditText)).getText());
                // An empty owner name is sent as null
                String ownerName = ownerNameInput.length() == 0 ? null : ownerNameInput;
                Double latitude = activity.getLatitude();
                Double longitude;
                RegisterMerchantResponse.GeoLatLong geoLatLong;
                // Longitude is read only once latitude is known to be non-null, and if either is
                // missing no GeoLatLong is built at all.
                if (latitude != null && (longitude = activity.getLongitude()) != null) {
                    geoLatLong = new RegisterMerchantResponse.GeoLatLong(latitude, longitude);
                } else {
                    geoLatLong = null;
                }
                String locationId = activity.getProvince();
                String locationName = activity.getCity();
                // Address uses isBlank, so "  " becomes null, while the owner name above is nulled
                // only when its length is zero, so "  " is kept as the owner.
                String merchantAddress = StringsKt.isBlank(address) ? null : address;
                // Replaces whatever Helpers.merchantData held before; only name, owner, province,
                // city, address and coordinates are filled, and the other positions are passed as
                // null.
                Helpers.merchantData = new RegisterMerchantResponse.Data(null, null, merchantName, ownerName, null, null,
                        locationId, locationName, merchantAddress, null, geoLatLong);
                // The merchant data is held in Helpers.merchantData, and only the referral
                // code travels as an intent extra.
                ReferralCodeResponse.ReferralCode data = activity.getReferralCodeResponse().getData();
                Intent intent = new Intent(activity, MerchantProfilePasswordActivity.class);
                intent.putExtra("REFERRAL_CODE", data);
                activity.startActivity(intent);
                return;
            }
            case 1: {
                AddManualItemDialog dialog = (AddManualItemDialog) target;
                AddManualItemDialog.Companion companion = AddManualItemDialog.Companion;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                AppCompatEditText text = (AppCompatEditText) dialog.requireView().findViewById(R.id.et_count_item);
                Intrinsics.checkNotNullExpressionValue(text, "et_count_item");
                // When parseIntOrNull gives null the field is left unchanged; when the text parses
                // as 4 the field becomes "5".
                Integer count = Helpers.Companion.parseIntOrNull(text.getText().toString());
                if (count != null) {
                    // Integer arithmetic wraps, so a count of Integer.MAX_VALUE becomes
                    // Integer.MIN_VALUE.
                    int nextCount = count.intValue() + 1;
                    ((AppCompatEditText) dialog.requireView().findViewById(R.id.et_count_item)).setText(String.valueOf(nextCount));
                }
                return;
            }
            default: {
                ReceiptUploadActivity receiptUploadActivity = ((ReceiptUploadActivity) target);
                Intrinsics.checkNotNullParameter(receiptUploadActivity, "this$0");
                // The click is tracked before the permission check, so it is logged whether or not
                // the upload starts.
                receiptUploadActivity.getEventTracker().trackAction("upload_foto_belanja", "click");
                // Without camera permission this branch only asks for it; the upload is not
                // started from this click even if the permission is then granted.
                if (receiptUploadActivity.hasCameraPermission()) {
                    receiptUploadActivity.launchPhotoUpload();
                } else {
                    receiptUploadActivity.requestCameraPermission();
                }
                return;
            }
        }
    }
}
