/*
 * Handles clicks whose action picks the host type and behaviour. Action 0 cancels and dismisses a
 * DialogWithImage, and 1 dials the support number read from remote config in a
 * CustomerSupportBottomDialog and closes it. Action 2 starts the photo verification result screen
 * from a KTP guide fragment and finishes its activity. Any other value saves a form section in
 * KycBridaBexActivity: it logs analytics events, converts each answered field by its data type
 * into a key-to-value map and sends it through the activity's KycFormPresenter with the activity's
 * subsId and module. The resulting Disposable joins the presenter's disposables.
 */
package app.dialog;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.teltatix.app.custom.dialog.DialogWithImage;
import com.teltatix.app.home.customersupport.CustomerSupportBottomDialog;
import com.teltatix.app.kyc_v2.guide.FotoKtpGuideFragment;
import com.teltatix.app.stilib.data.model.request.KycMerchantSubmitDataRequest;
import com.teltatix.app.stilib.data.model.response.FieldKyc;
import com.teltatix.app.stilib.ui.activity.kyc.regular.ktpPhoto.VerificationPhotoMerchantResultActivity;
import com.teltatix.app.stilib.ui.activity.kyc.regular.submission.KycBridaBexActivity;

import app.format.CurrencyFormatter;
import app.ui.util2.IndonesianDates;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import app.kyc2.FinishCallback;
import app.kyc2.KycFormPresenter;
import io.reactivex.disposables.Disposable;

public final class KycSubmitClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Each action casts this to a different class, so action and host must be paired at
     * construction or the click fails with ClassCastException.
     */
    public final Object host;

    public KycSubmitClickListener(int action, Object host) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                DialogWithImage.cancelAndDismiss((DialogWithImage) host);
                break;
            }
            case 1: {
                CustomerSupportBottomDialog supportDialog = (CustomerSupportBottomDialog) host;
                Intrinsics.checkNotNullParameter(supportDialog, "this$0");
                // The number is read from remote config at click time, so a config change applies
                // without rebuilding the listener.
                links.LinksKt.dial(supportDialog.getRemoteConfig().getCsWhatsappNumber(), supportDialog.getContext());
                supportDialog.dismiss();
                break;
            }
            case 2: {
                FotoKtpGuideFragment fragment = (FotoKtpGuideFragment) host;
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
                KycBridaBexActivity tempoActivity = (KycBridaBexActivity) host;
                Intrinsics.checkNotNullParameter(tempoActivity, "this$0");
                String stringExtra = tempoActivity.getIntent().getStringExtra("title");
                // Track which data section is being saved
                if (stringExtra != null) {
                    // Hash codes are compared first and equals then confirms, so a different title
                    // with the same hash is still rejected. Only these three titles send a section
                    // event; any other or missing title goes straight on.
                    int hashCode = stringExtra.hashCode();
                    if (hashCode != -1520310499) {
                        if (hashCode != -292710301) {
                            if (hashCode == 1781761478 && stringExtra.equals("Data Usaha")) {
                                tempoActivity.trackEvent("Click Data Usaha", "Verifikasi Payment Data page");
                            }
                        } else if (stringExtra.equals("Data Pemilik Usaha")) {
                            tempoActivity.trackEvent("Click Data Pemilik Usaha", "Verifikasi Payment Data page");
                        }
                    } else if (stringExtra.equals("Dokumen Usaha")) {
                        tempoActivity.trackEvent("Click Dokumen Usaha", "Verifikasi Payment Data page");
                    }
                }
                // Sent on every save click, whatever the title.
                tempoActivity.getEventTracker().trackAction("click_simpanDataOrigination_button", "origination");
                // Maps field key to converted answer; a later field with the same key replaces the
                // earlier value.
                HashMap hashMap = new HashMap();
                ArrayList<FieldKyc> fieldList = tempoActivity.dataFieldMergeList;
                if (fieldList != null) {
                    for (FieldKyc fieldKycData : fieldList) {
                        // Fields missing a key or an answer are left out, whereas
                        // KycMultiClickListener sends a null answer as an empty string.
                        if (fieldKycData.getKeyValue() != null && fieldKycData.getAnswer() != null) {
                            FieldKyc.Properties properties = fieldKycData.getProperties();
                            // A field without properties has a null data type and goes to the
                            // plain branch.
                            String dataType = properties != null ? properties.getDataType() : null;
                            // DATE answers are sent in ISO form (IndonesianDates.toIsoDate) and
                            // NUMERIC_CURRENCY answers as their digits (CurrencyFormatter.sanitize). All
                            // other answers go as typed.
                            if (Intrinsics.areEqual(dataType, "DATE")) {
                                String keyValue = fieldKycData.getKeyValue();
                                if (keyValue == null) {
                                    keyValue = "";
                                }
                                String answer = fieldKycData.getAnswer();
                                if (answer == null) {
                                    answer = "";
                                }
                                hashMap.put(keyValue, IndonesianDates.DateFormatter.INSTANCE.toIsoDate(answer));
                            } else {
                                // Exact, case-sensitive match like the DATE test; any other type,
                                // null included, is sent as typed.
                                if (Intrinsics.areEqual(dataType, "NUMERIC_CURRENCY")) {
                                    String keyValue = fieldKycData.getKeyValue();
                                    if (keyValue == null) {
                                        keyValue = "";
                                    }
                                    // An empty amount is sent as "0"
                                    hashMap.put(keyValue, CurrencyFormatter.INSTANCE.sanitize(fieldKycData.getAnswer()).equals("") ? "0" : CurrencyFormatter.INSTANCE.sanitize(fieldKycData.getAnswer()));
                                } else {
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
                        }
                    }
                } else {
                    // A null list throws Kotlin's uninitialized-property exception before anything
                    // is sent, after the analytics events above have already fired.
                    Intrinsics.throwUninitializedPropertyAccessException("dataFieldMergeList");
                    throw null;
                }
                // Without a presenter nothing is sent and no loader appears; the click then only
                // records analytics.
                KycFormPresenter kycPresenter = tempoActivity.getPresenter();
                if (kycPresenter != null) {
                    // subsId and module are checked only when a presenter exists. Either being
                    // null throws before showLoading, so the loader is never shown for a request
                    // that cannot start.
                    String subsId = tempoActivity.subsId;
                    if (subsId != null) {
                        String module = tempoActivity.module;
                        if (module != null) {
                            // Loading is shown before the request starts. FinishCallback gets
                            // the presenter to handle the outcome.
                            kycPresenter.getView().showLoading();
                            KycMerchantSubmitDataRequest request = new KycMerchantSubmitDataRequest(hashMap);
                            Disposable disposable = kycPresenter.getRemoteApi().putSubmissionKycData(request, subsId, module, new FinishCallback(kycPresenter));
                            // Kept in the presenter's disposables alongside its other
                            // subscriptions.
                            kycPresenter.getDisposables().add(disposable);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("module");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("subsId");
                        throw null;
                    }
                }
                break;
            }
        }
    }
}
