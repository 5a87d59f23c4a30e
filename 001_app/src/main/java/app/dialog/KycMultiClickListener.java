/*
 * Handles clicks whose action picks the host type and behaviour. Action 0 closes a
 * ChangeScheduleBottomSheetDialog, and 1 starts the photo verification result screen from a
 * family-card guide fragment and finishes its activity. Any other value submits the form of a
 * KycMerchantPersonalDataActivity: the code reads the activity's mode and dataFieldMergeList, maps
 * each field's key to its answer and passes the map to the activity's KycCardPresenter. Mode "1"
 * first checks the e-mail answer against that field's regex, mode "2" sends the map as built, and
 * any other mode sends only an empty ktpPhoto entry.
 */
package app.dialog;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.teltatix.app.custom.dialog.ChangeScheduleBottomSheetDialog;
import com.teltatix.app.kyc_v2.guide.FotoFamilyPhotoCardFragment;
import com.teltatix.app.stilib.data.model.response.FieldKyc;
import com.teltatix.app.stilib.ui.activity.kyc.regular.ktpPhoto.VerificationPhotoMerchantResultActivity;
import com.teltatix.app.stilib.ui.activity.kyc.regular.reupload.KycMerchantPersonalDataActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.kyc.card.KycCardPresenter;

public final class KycMultiClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Typed Object because the three branches cast it to three different classes; action and host
     * must be paired at construction.
     */
    public final Object host;

    public KycMultiClickListener(int action, Object host) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                ChangeScheduleBottomSheetDialog.closeDialog((ChangeScheduleBottomSheetDialog) host);
                break;
            }
            case 1: {
                FotoFamilyPhotoCardFragment fragment = (FotoFamilyPhotoCardFragment) host;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity activity = fragment.getActivity();
                fragment.startActivityForResult(activity != null ? new Intent(activity, VerificationPhotoMerchantResultActivity.class) : null, 13);
                FragmentActivity currentActivity = fragment.getActivity();
                if (currentActivity != null) {
                    currentActivity.finish();
                    break;
                }
                break;
            }
            default: {
                KycMerchantPersonalDataActivity personalDataActivity = (KycMerchantPersonalDataActivity) host;
                Intrinsics.checkNotNullParameter(personalDataActivity, "this$0");
                // Maps field key to answer and is sent to the presenter. If two fields share a
                // key, the later field's answer replaces the earlier one.
                HashMap<String, Object> hashMap = new HashMap<>();
                if (Intrinsics.areEqual(personalDataActivity.getMode(), "1")) {
                    ArrayList<FieldKyc> fieldList = personalDataActivity.dataFieldMergeList;
                    // Index of the e-mail field. It stays 0 when no field is named email, so the
                    // first field's answer and regex are checked instead. With several matches the
                    // last one wins because the loop never breaks.
                    int emailIndex = 0;
                    if (fieldList != null) {
                        for (FieldKyc fieldKycData : fieldList) {
                            // Case is ignored, so a field named "Email" also counts.
                            if (StringsKt.equals(fieldKycData.getName(), "email", true)) {
                                ArrayList<FieldKyc> emailFieldList = personalDataActivity.dataFieldMergeList;
                                if (emailFieldList == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("dataFieldMergeList");
                                    throw null;
                                }
                                emailIndex = emailFieldList.indexOf(fieldKycData);
                            }
                            // Fields without a key are left out of the map; a null answer is sent
                            // as an empty string.
                            if (fieldKycData.getKeyValue() != null) {
                                String keyValue = fieldKycData.getKeyValue();
                                if (keyValue == null) {
                                    keyValue = "";
                                }
                                String answer = fieldKycData.getAnswer();
                                if (answer == null) {
                                    answer = "";
                                }
                                hashMap.put(keyValue, answer);
                            }
                        }
                        ArrayList<FieldKyc> answerFieldList = personalDataActivity.dataFieldMergeList;
                        if (answerFieldList == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dataFieldMergeList");
                            throw null;
                        }
                        // With an empty list emailIndex is 0 and this get throws
                        // IndexOutOfBoundsException before anything is sent.
                        String emailAnswer = answerFieldList.get(emailIndex).getAnswer();
                        if (emailAnswer == null) {
                            emailAnswer = "";
                        }
                        ArrayList<FieldKyc> propertyFieldList = personalDataActivity.dataFieldMergeList;
                        if (propertyFieldList == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dataFieldMergeList");
                            throw null;
                        }
                        FieldKyc.Properties properties = propertyFieldList.get(emailIndex).getProperties();
                        // With no properties or no regex the pattern is empty, and an empty
                        // pattern matches only an empty string. A blank answer then passes and any
                        // typed text fails.
                        String regex = properties != null ? properties.getRegex() : null;
                        if (regex == null) {
                            regex = "";
                        }
                        // Compiled on every click; a malformed regex from the field throws
                        // PatternSyntaxException here.
                        Pattern pattern = Pattern.compile(regex);
                        Intrinsics.checkNotNullExpressionValue(pattern, "compile(regex)");
                        // Only submit when the e-mail answer matches the field's regex
                        if (pattern.matcher(emailAnswer).matches()) {
                            KycCardPresenter kycCardPresenter = personalDataActivity.getPresenter();
                            // No presenter means no submit and no message, so the click has no
                            // visible effect.
                            if (kycCardPresenter != null) {
                                kycCardPresenter.submitKyc(hashMap);
                            }
                        } else {
                            // On failure the map has been built but is not sent.
                            personalDataActivity.showError("Email tidak valid");
                        }
                    } else {
                        // A null field list in mode "1" or "2" throws Kotlin's
                        // uninitialized-property exception rather than submitting.
                        Intrinsics.throwUninitializedPropertyAccessException("dataFieldMergeList");
                        throw null;
                    }
                    // Returns so mode "1" skips the shared submit below, which would otherwise
                    // send the map even after a failed e-mail check.
                    return;
                } else if (Intrinsics.areEqual(personalDataActivity.getMode(), "2")) {
                    // Mode "2" builds the same map but runs no e-mail check.
                    ArrayList<FieldKyc> fieldList = personalDataActivity.dataFieldMergeList;
                    if (fieldList != null) {
                        for (FieldKyc fieldKycData : fieldList) {
                            if (fieldKycData.getKeyValue() != null) {
                                String keyValue = fieldKycData.getKeyValue();
                                if (keyValue == null) {
                                    keyValue = "";
                                }
                                String answer = fieldKycData.getAnswer();
                                if (answer == null) {
                                    answer = "";
                                }
                                hashMap.put(keyValue, answer);
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("dataFieldMergeList");
                        throw null;
                    }
                } else {
                    // Any other mode, a null one included, sends only this single entry.
                    hashMap.put("ktpPhoto", "");
                }
                // Shared submit for mode "2" and the fallback mode; skipped silently when there is
                // no presenter.
                KycCardPresenter kycCardPresenter = personalDataActivity.getPresenter();
                if (kycCardPresenter != null) {
                    kycCardPresenter.submitKyc(hashMap);
                    return;
                }
                return;
            }
        }
    }
}
