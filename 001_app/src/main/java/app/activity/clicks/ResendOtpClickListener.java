/*
 * Handles two clicks chosen by index: 0 resends the one-time code from the digital signature
 * screen, and any other index opens the photo result screen from the sales photo guide fragment
 * and finishes its host activity. For a resend, the button is locked and a countdown started
 * first. The presenter then shows loading and sends the request through AuthApiService, and the
 * subscription is kept in the presenter's disposables.
 */
package app.activity.clicks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.teltatix.app.R;
import com.teltatix.app.digitalsignature.DigitalSignatureActivity;
import com.teltatix.app.kyc_v2.guide.FotoYourSelfWithSalesGuideFragment;
import com.teltatix.app.stilib.ui.activity.kyc.regular.ktpPhoto.VerificationPhotoMerchantResultActivity;

import app.lambdas.ResendCodeTimer;
import app.callbacks.RegistrationService;

import com.teltatix.app.network.AuthApiService;

import java.util.HashMap;

public final class ResendOtpClickListener implements View.OnClickListener {
    public final Object target;
    public final int index;

    public ResendOtpClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        HashMap<String, Object> payload = null;
        switch (this.index) {
            case 0:
                DigitalSignatureActivity signatureActivity = (DigitalSignatureActivity) this.target;
                ((AppCompatButton) signatureActivity.findCachedView(R.id.textResendOtp)).setEnabled(false);
                ((AppCompatButton) signatureActivity.findCachedView(R.id.textResendOtp)).setTextColor(ContextCompat.getColor(signatureActivity, R.color.dark_300));
                ((TextView) signatureActivity.findCachedView(R.id.textResendOtpTimer)).setVisibility(View.VISIBLE);
                // The button disable, grey color and timer visibility just above run even when the
                // presenter is null. In that case the UI locks without any request being sent.
                TextView textResendOtpTimer = (TextView) signatureActivity.findCachedView(R.id.textResendOtpTimer);
                // The timer writes into the countdown view and gets an EnableResendAction built on
                // this activity as its second argument.
                new ResendCodeTimer(textResendOtpTimer, new EnableResendAction(signatureActivity)).start();
                DigitalSignaturePresenter digitalSignaturePresenter = signatureActivity.getPresenter();
                if (digitalSignaturePresenter != null) {
                    String otpType = signatureActivity.otpType;
                    // A null otpType is sent as an empty string, so the type entry is never null.
                    String requestType = otpType == null ? "" : otpType;
                    digitalSignaturePresenter.getView().showLoading();
                    // The presenter's token is sent under the phoneNumber key.
                    String phoneNumber = digitalSignaturePresenter.getToken();
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("phoneNumber", phoneNumber);
                    hashMap.put("type", requestType);
                    payload = hashMap;
                    RegistrationService registrationService = digitalSignaturePresenter.getRepository();
                    OtpRequestCallback callback = new OtpRequestCallback(digitalSignaturePresenter);
                    // OtpRequestCallback receives the presenter. The returned disposable is added
                    // to the presenter's collection, so it can be disposed together with the
                    // presenter's other subscriptions.
                    digitalSignaturePresenter.getDisposables().add(new AuthApiService(registrationService.getHeadlessService()).resendOtpBridaBex(payload, callback));
                    return;
                }
                return;
            default:
                FotoYourSelfWithSalesGuideFragment fragment = (FotoYourSelfWithSalesGuideFragment) this.target;
                FragmentActivity activity = fragment.getActivity();
                // The intent exists only while the fragment is attached, and 13 is the request
                // code. The host activity is then finished if it is still there.
                fragment.startActivityForResult(activity != null ? new Intent(activity, VerificationPhotoMerchantResultActivity.class) : null, 13);
                Activity activity2 = fragment.getActivity();
                if (activity2 == null) {
                    return;
                }
                activity2.finish();
                return;
        }
    }
}
