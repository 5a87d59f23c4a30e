/*
 * Submit handler for the merchant KYC form. It walks the activity's merged field list, builds a
 * key-to-answer map, and sends it as a KycMerchantSubmitDataRequest for the current submission id
 * and module. Fields missing a key or an answer are skipped. Date and currency answers are
 * rewritten into request form first. The presenter shows progress before the remote call, and the
 * returned disposable is added to the presenter's disposables with a FinishCallback.
 */
package app.kyc2;

import android.view.View;

import app.format.CurrencyFormatter;
import app.ui.util2.IndonesianDates;

import com.teltatix.app.stilib.data.model.request.KycMerchantSubmitDataRequest;
import com.teltatix.app.stilib.data.model.response.FieldKyc;
import com.teltatix.app.stilib.ui.activity.kyc.regular.business.KycMerchantModuleActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;

public final class KycMerchantSubmitClickListener implements View.OnClickListener {
    public final KycMerchantModuleActivity activity;

    public KycMerchantSubmitClickListener(KycMerchantModuleActivity kycMerchantModuleActivity) {
        this.activity = kycMerchantModuleActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KycMerchantModuleActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Keyed by field key, so a later field with the same key overwrites the earlier answer.
        HashMap hashMap = new HashMap();
        ArrayList<FieldKyc> arrayList = activity.dataFieldMergeList;
        if (arrayList != null) {
            // Collect every answered field, converting dates and currency amounts to their request format
            for (FieldKyc fieldKyc : arrayList) {
                // A field is sent only when both key and answer are set; a null dataType, as when
                // there are no properties, falls through to the plain-text branch.
                if (fieldKyc.getKeyValue() != null && fieldKyc.getAnswer() != null) {
                    FieldKyc.Properties properties = fieldKyc.getProperties();
                    String dataType = null;
                    if (properties != null) {
                        dataType = properties.getDataType();
                    }
                    if (Intrinsics.areEqual(dataType, "DATE")) {
                        String keyValue = fieldKyc.getKeyValue();
                        if (keyValue == null) {
                            keyValue = "";
                        }
                        String answer = fieldKyc.getAnswer();
                        if (answer == null) {
                            answer = "";
                        }
                        hashMap.put(keyValue, IndonesianDates.DateFormatter.INSTANCE.toIsoDate(answer));
                    } else if (Intrinsics.areEqual(dataType, "NUMERIC_CURRENCY")) {
                        String keyValue2 = fieldKyc.getKeyValue();
                        if (keyValue2 == null) {
                            keyValue2 = "";
                        }
                        String unformatted = CurrencyFormatter.INSTANCE.sanitize(fieldKyc.getAnswer());
                        // If sanitizing the answer leaves an empty string, "0" is sent instead, so
                        // the amount is never blank; otherwise the sanitized answer is sent.
                        hashMap.put(keyValue2, unformatted.equals("") ? "0" : CurrencyFormatter.INSTANCE.sanitize(fieldKyc.getAnswer()));
                    } else {
                        String keyValue3 = fieldKyc.getKeyValue();
                        if (keyValue3 == null) {
                            keyValue3 = "";
                        }
                        String answer2 = fieldKyc.getAnswer();
                        if (answer2 == null) {
                            answer2 = "";
                        }
                        hashMap.put(keyValue3, answer2);
                    }
                }
            }
            KycFormPresenter kycFormPresenter = activity.getPresenter();
            // With no presenter the click ends silently after the map is built, and nothing is
            // sent.
            if (kycFormPresenter == null) {
                return;
            }
            String submitId = activity.subsId;
            // An unset subsId or module throws Kotlin's uninitialized-property exception instead
            // of submitting.
            if (submitId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("subsId");
                throw null;
            }
            String module = activity.module;
            if (module != null) {
                kycFormPresenter.getView().showProgress();
                kycFormPresenter.getDisposables().add(kycFormPresenter.getRemoteApi().putSubmissionKycData(new KycMerchantSubmitDataRequest(hashMap), submitId, module, new FinishCallback(kycFormPresenter)));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("module");
            throw null;
        }
        // A null field list throws the same exception before any presenter work.
        Intrinsics.throwUninitializedPropertyAccessException("dataFieldMergeList");
        throw null;
    }
}
