/*
 * Click handler whose kind picks the action on target. Kind 0 just dismisses a MaterialDatePicker.
 * Any other kind logs an event and then builds a map for KycBridaBexPersonalDataActivity's
 * presenter. In mode "1" the map holds the intent flag plus every merged KYC field that has a key;
 * in other modes it holds the flag and an empty ktpPhoto.
 */
package app.salesrecord.ui;

import android.view.View;

import kyc.KycPersonalPresenter;

import com.teltatix.app.stilib.data.model.response.FieldKyc;
import com.teltatix.app.stilib.ui.activity.kyc.regular.personal.KycBridaBexPersonalDataActivity;
import com.google.android.material.datepicker.MaterialDatePicker;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;

public final class DialogClickListener implements View.OnClickListener {
    // Selects which screen's click this listener handles.
    public final int kind;
    /**
     * Must be a MaterialDatePicker when kind is 0 and a KycBridaBexPersonalDataActivity otherwise,
     * or the cast in onClick throws.
     */
    public final Object target;

    public DialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MaterialDatePicker materialDatePicker = (MaterialDatePicker) this.target;
                materialDatePicker.dismiss();
                return;
            default:
                KycBridaBexPersonalDataActivity kycBridaBexPersonalDataActivity = (KycBridaBexPersonalDataActivity) this.target;
                kycBridaBexPersonalDataActivity.trackEvent("Click Lengkapi Data", "Pengajuan BridaBex - Data KTP page");
                HashMap hashMap = new HashMap();
                // The flag is false when the intent lacks this extra.
                hashMap.put("lastAppWithMinKyc", kycBridaBexPersonalDataActivity.getIntent().getBooleanExtra("lastAppWithMinKyc", false));
                // Fields with a null key are skipped, and a null answer is sent as "". Later
                // fields overwrite earlier ones with the same key, and a field keyed
                // "lastAppWithMinKyc" would replace the intent flag.
                if (Intrinsics.areEqual(kycBridaBexPersonalDataActivity.mode, "1")) {
                    ArrayList<FieldKyc> arrayList = kycBridaBexPersonalDataActivity.dataFieldMergeList;
                    if (arrayList != null) {
                        for (FieldKyc next : arrayList) {
                            if (next.getKeyValue() != null) {
                                String keyValue = next.getKeyValue();
                                String value = "";
                                if (keyValue == null) {
                                    keyValue = value;
                                }
                                String answer = next.getAnswer();
                                if (answer != null) {
                                    value = answer;
                                }
                                hashMap.put(keyValue, value);
                            }
                        }
                        KycPersonalPresenter presenter = kycBridaBexPersonalDataActivity.getPresenter();
                        // Without a presenter, nothing is submitted and the click ends quietly.
                        if (presenter != null) {
                            presenter.submitData(hashMap);
                            return;
                        }
                        return;
                    }
                    // A null dataFieldMergeList in mode "1" raises Kotlin's
                    // UninitializedPropertyAccessException naming the field, so the following
                    // throw is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("dataFieldMergeList");
                    throw null;
                }
                // Outside mode "1", no field answers are sent.
                hashMap.put("ktpPhoto", "");
                KycPersonalPresenter presenter = kycBridaBexPersonalDataActivity.getPresenter();
                if (presenter != null) {
                    presenter.submitData(hashMap);
                    return;
                }
                return;
        }
    }
}
