/*
 * Dispatches four click actions by index: OTP verification on the signature screen, a merchant
 * state refresh on the dashboard, leaving a photo guide, and resetting the supplier location
 * search. The OTP path mirrors the resend listener: it builds a map with the code, the presenter's
 * token and the type, shows loading, and adds the verify request to the presenter's disposables.
 * Verification does nothing when getOtp() returns null or there is no presenter.
 */
package app.activity.clicks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.supplier.PlacesPresenter;

import com.teltatix.app.R;
import com.teltatix.app.digitalsignature.DigitalSignatureActivity;
import com.teltatix.app.home.dashboard.DashboardFragment;
import com.teltatix.app.network.model.lineofcredit.LastLoanDetailsSaverModel;
import com.teltatix.app.stilib.ui.activity.kyc.regular.ktpPhoto.VerificationPhotoMerchantResultActivity;
import com.teltatix.app.stilib.ui.activity.kyc.supplier.SupplierLocationActivity;

import app.home.handlers.OrderPresenter;

import app.callbacks.RegistrationService;

import com.teltatix.app.network.AuthApiService;

import java.util.HashMap;

/**
 * The index picks the action and target type: 0 needs a DigitalSignatureActivity, 1 a
 * DashboardFragment, 2 a photo guide fragment (it opens the photo screen and closes the guide),
 * and anything else a SupplierLocationActivity.
 */
public final class VerifyOtpClickListener implements View.OnClickListener {
    public final Object target;
    public final int index;

    public VerifyOtpClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        HashMap<String, Object> payload;
        switch (this.index) {
            case 0:
                DigitalSignatureActivity signatureActivity = (DigitalSignatureActivity) this.target;
                String otp = signatureActivity.getOtp();
                // Only null stops the request; an empty string passes this check and is sent.
                if (otp != null) {
                    DigitalSignaturePresenter digitalSignaturePresenter = signatureActivity.getPresenter();
                    if (digitalSignaturePresenter != null) {
                        String otpType = signatureActivity.otpType;
                        // A null otpType becomes an empty string, so the type entry is always a
                        // string.
                        String requestType = otpType == null ? "" : otpType;
                        digitalSignaturePresenter.getView().showLoading();
                        String token = digitalSignaturePresenter.getToken();
                        payload = new HashMap<>();
                        payload.put("otpPin", otp);
                        // The token goes under the phoneNumber key, matching the map built by the
                        // resend listener.
                        payload.put("phoneNumber", token);
                        payload.put("type", requestType);
                        RegistrationService registrationService = digitalSignaturePresenter.getRepository();
                        OtpVerifyCallback callback = new OtpVerifyCallback(digitalSignaturePresenter);
                        // OtpVerifyCallback receives the presenter. The disposable is tracked so
                        // it can be disposed along with the presenter's other subscriptions.
                        digitalSignaturePresenter.getDisposables().add(new AuthApiService(registrationService.getHeadlessService()).verifyOtpBridaBex(payload, callback));
                    }
                    return;
                }
                return;
            case 1:
                DashboardFragment dashboard = (DashboardFragment) this.target;
                LastLoanDetailsSaverModel lastLoanDetailsSaverModel = dashboard.lastLoanDetails;
                OrderPresenter mPresenter = dashboard.getPresenter();
                if (mPresenter != null) {
                    // The three flags are read from the dashboard's loan-details model at click
                    // time, and the last argument here is always false.
                    mPresenter.showMerchantState(lastLoanDetailsSaverModel.getSupplierIsActive(), lastLoanDetailsSaverModel.getHasUserAppliedForTwoStepKyc(), lastLoanDetailsSaverModel.isEligibleForKycTier(), Boolean.FALSE);
                    return;
                }
                return;
            case 2:
                // Any Fragment subclass is accepted here, while the other listeners cast to one
                // specific guide fragment.
                Fragment fragment = (Fragment) this.target;
                FragmentActivity activity = fragment.getActivity();
                // The intent is built only while the fragment is attached, and 13 is the request
                // code.
                fragment.startActivityForResult(activity != null ? new Intent(activity, VerificationPhotoMerchantResultActivity.class) : null, 13);
                Activity activity2 = fragment.getActivity();
                if (activity2 == null) {
                    return;
                }
                // Finishing the host after the start call removes the guide's activity once the
                // result screen is launched.
                activity2.finish();
                return;
            default:
                // Resets the search: the address line is emptied and hidden, the cancel button is
                // hidden, the query field is cleared, and the presenter is asked to search with a
                // null query.
                SupplierLocationActivity supplierActivity = (SupplierLocationActivity) this.target;
                ((AppCompatTextView) supplierActivity.findViewById(R.id.tv_parent_address)).setText((CharSequence) null);
                AppCompatTextView tv_parent_address = (AppCompatTextView) supplierActivity.findViewById(R.id.tv_parent_address);
                // Gone views take no layout space.
                tv_parent_address.setVisibility(View.GONE);
                AppCompatTextView tv_cancel_search = (AppCompatTextView) supplierActivity.findViewById(R.id.tv_cancel_search);
                tv_cancel_search.setVisibility(View.GONE);
                ((AppCompatEditText) supplierActivity.findViewById(R.id.et_location)).setText((CharSequence) null);
                PlacesPresenter placesPresenter = supplierActivity.getPresenter();
                if (placesPresenter != null) {
                    // Runs only when the activity has a presenter. The view resets above happen
                    // either way.
                    placesPresenter.searchPlacesByQuery(null);
                    return;
                }
                return;
        }
    }
}
