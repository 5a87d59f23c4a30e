/*
 * Handles two clicks, chosen by caseId. Case 0 finishes SkuRecommendationActivity with RESULT_OK.
 * Any other case submits the minimum KYC application from KycCardDataFragment: it tracks the
 * click, returns early on missing limit, tenor days, birth date or supplier id, and otherwise
 * builds a KycSubmitApplicationRequestModel from the arguments, trimmed form text and stored photo
 * values. It then hands that model to the view model's launchWithSpinner.
 */
package app.cart.recommendation;

import android.app.Activity;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.binding.KycCardDataFragmentBinding;
import app.binding.LayoutKycFiledBinding;

import com.teltatix.app.home.cart.ordering.final_cart.recommendation.SkuRecommendationActivity;
import com.teltatix.app.stilib.data.model.response.KycSubmitApplicationRequestModel;
import com.teltatix.app.stilib.ui.activity.kyc.tier.KycViewModel;
import com.teltatix.app.stilib.ui.fragment.kyc.minimum.KycCardDataFragment;

import kotlin.jvm.internal.Intrinsics;

import app.taldavik.SubmitMinimumKycApplication;

import app.base.DefaultStateViewModel;

import kotlin.text.StringsKt;

public final class ResultSubmitClickListener implements View.OnClickListener {
    /**
     * 0 needs target to be a SkuRecommendationActivity, and any other value a KycCardDataFragment.
     */
    public final int caseId;
    public final Object target;

    public ResultSubmitClickListener(int caseId, Object object) {
        this.caseId = caseId;
        this.target = object;
    }

    @Override
    public final void onClick(View view) {
        switch (caseId) {
            case 0:
                SkuRecommendationActivity skuRecommendation = (SkuRecommendationActivity) this.target;
                Intrinsics.checkNotNullParameter(skuRecommendation, "this$0");
                skuRecommendation.setResult(Activity.RESULT_OK);
                skuRecommendation.finish();
                return;
            default:
                KycCardDataFragment kycCardDataFragment = (KycCardDataFragment) this.target;
                Intrinsics.checkNotNullParameter(kycCardDataFragment, "this$0");

                // Tracked before the checks, so every click is recorded, even one that returns
                // early.
                kycCardDataFragment.trackOrderEvent("user_click_Kirim_pengajuan", "pembiayaan_modal_toko");

                // skip if limit amount or requested days are not set
                boolean reqDaysEmpty = true;
                // The same flag is reused for all four checks. An exact 0.0 limit returns here,
                // and a requestedDays of -1 returns at the next check.
                reqDaysEmpty = (kycCardDataFragment.getArgs().getKycArgs().getLimitAmount() == 0.0);
                if (reqDaysEmpty) {
                    return;
                }
                reqDaysEmpty = (kycCardDataFragment.getArgs().getKycArgs().getRequestedDays() == -1);
                if (reqDaysEmpty) {
                    return;
                }

                // skip if dob empty
                reqDaysEmpty = true;
                String dob = kycCardDataFragment.dateOfBirth;
                if (dob != null) {
                    // Both a null and an empty dateOfBirth stop the submit; "" has length 0, so
                    // the flag stays true.
                    reqDaysEmpty = !(dob.length() > 0);
                }
                if (reqDaysEmpty) {
                    return;
                }

                // skip if supplier id empty
                String supplierId = kycCardDataFragment.getArgs().getKycArgs().getSupplierId();
                // supplierId must be non-null here, since length() is called without a null check.
                reqDaysEmpty = !(supplierId.length() > 0);
                if (reqDaysEmpty) {
                    return;
                }

                KycViewModel kycCardDataViewModel = kycCardDataFragment.getKycViewModel();
                double limitAmount = kycCardDataFragment.getArgs().getKycArgs().getLimitAmount();
                int min = kycCardDataFragment.getArgs().getKycArgs().getRequestedDays();
                String supplierCode = kycCardDataFragment.getArgs().getKycArgs().getSupplierId();
                String dateOfBirth = kycCardDataFragment.dateOfBirth;
                KycCardDataFragmentBinding binder = kycCardDataFragment.binding;
                // Each step tolerates a null binding, field layout or EditText.
                LayoutKycFiledBinding ktpBinding = (binder != null) ? binder.ktpNo : null;
                EditText ktpInput = (ktpBinding != null) ? ktpBinding.inputFormEditText : null;
                Editable ktpText = (ktpInput != null) ? ktpInput.getText() : null;
                // Only leading and trailing whitespace is removed, so " 3201 " becomes "3201".
                String ktpNum = StringsKt.trim(String.valueOf(ktpText)).toString();
                KycCardDataFragmentBinding binderMother = kycCardDataFragment.binding;
                LayoutKycFiledBinding motherBinding = (binderMother != null) ? binderMother.motherName : null;
                EditText motherInput = (motherBinding != null) ? motherBinding.inputFormEditText : null;
                Editable motherText = (motherInput != null) ? motherInput.getText() : null;
                String motherName = StringsKt.trim(String.valueOf(motherText)).toString();

                String result = kycCardDataFragment.getPreferences().getPrefs().getString("ktpPhoto", "");
                // A missing key yields the default "", and a stored null is also mapped to "", so
                // both photo values are non-null.
                String ktpPhoto = (result == null) ? "" : result;

                String storedSelfiePhoto = kycCardDataFragment.getPreferences().getPrefs().getString("selfieKtpPhoto", "");
                String selfiePhoto = (storedSelfiePhoto == null) ? "" : storedSelfiePhoto;

                // The facility code is always the fixed "LOCATRI", whatever facility the user may
                // have picked elsewhere.
                KycSubmitApplicationRequestModel requestModel = new KycSubmitApplicationRequestModel(
                    limitAmount,
                    min,
                    supplierCode,
                    "LOCATRI",
                    dateOfBirth,
                    ktpNum,
                    motherName,
                    ktpPhoto,
                    selfiePhoto
                );
                // The submission runs as SubmitMinimumKycApplication, which holds the view model
                // and request. The third argument is a no-op lambda that only returns Unit.
                kycCardDataViewModel.launchWithSpinner(true, new SubmitMinimumKycApplication(kycCardDataViewModel, requestModel), () -> kotlin.Unit.INSTANCE);
                return;
        }
    }
}
