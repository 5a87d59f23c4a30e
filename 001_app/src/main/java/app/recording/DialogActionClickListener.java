package app.recording;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.teltatix.app.R;
import com.teltatix.app.auth.profile.audio.RecordingActivity;
import com.teltatix.app.home.cart.categories.SkuCategoriesBottomSheetDialog;
import com.teltatix.app.stilib.data.model.request.LoanTransactionValidateOtp;
import com.teltatix.app.stilib.ui.activity.transaction.pririvik.PririVikLoanTransactionActivity;

import app.orders.OnlineOrderAnalytics;
import app.orders.OnlineOrderTracker;
import app.pririvik.ConsentPresenter;
import app.pririvik.VerificationCallback;
import app.common.RxExtensionsKt;
import app.network.callback.AwanRepository;
import app.network.callback.PrivyVerificationSuccessForwarder;
import app.network.callback.PrivyVerificationErrorForwarder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared click listener for three screens. The type selects the branch and how target is cast. The
 * field named id holds that target, not an id.
 */
public final class DialogActionClickListener implements View.OnClickListener {
    public final Object id;
    public final int type;

    public DialogActionClickListener(int type, Object target) {
        this.type = type;
        this.id = target;
    }

    @Override
    public final void onClick(View view) {
        String fileName;
        int type = this.type;
        Object target = this.id;
        // 0: recording screen, 1: category dialog close, otherwise OTP validation
        switch (type) {
            case 0:
                RecordingActivity recordingActivity = (RecordingActivity) target;
                int defaultValue = RecordingActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(recordingActivity, "this$0");
                RecordingPresenter recordingPresenter = recordingActivity.getPresenter();
                if (recordingPresenter == null) {
                    fileName = null;
                } else {
                    fileName = recordingPresenter.getFileName();
                }
                // After the second clip the screen is recreated to start over. Any other file
                // name, including a null presenter, finishes the activity.
                if (Intrinsics.areEqual(fileName, "recording_2.mp3")) {
                    recordingActivity.recreate();
                    return;
                } else {
                    recordingActivity.finish();
                    return;
                }
            case 1:
                SkuCategoriesBottomSheetDialog skuCategoriesBottomSheetDialog = (SkuCategoriesBottomSheetDialog) target;
                int defaultIndex = SkuCategoriesBottomSheetDialog.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(skuCategoriesBottomSheetDialog, "this$0");
                OnlineOrderAnalytics onlineOrderAnalytics = skuCategoriesBottomSheetDialog.onlineOrderAnalytics;
                if (onlineOrderAnalytics != null) {
                    ((OnlineOrderTracker) onlineOrderAnalytics).trackOnlineOrder("clicked_cross_icon_category_dialog", "", "", "");
                    skuCategoriesBottomSheetDialog.dismiss();
                    return;
                }
                // onlineOrderAnalytics is a late-initialized property. Reaching this line throws
                // instead of closing the dialog.
                Intrinsics.throwUninitializedPropertyAccessException("onlineOrderAnalytics");
                throw null;
            default:
                PririVikLoanTransactionActivity pririVikLoanTransactionActivity = (PririVikLoanTransactionActivity) target;
                int requestCode = PririVikLoanTransactionActivity.DEFAULT_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(pririVikLoanTransactionActivity, "this$0");
                pririVikLoanTransactionActivity.logAction("Click 'Lanjutkan'' button", "");
                pririVikLoanTransactionActivity.getEventTracker().trackEvent("input_otp_bridabex", "click");
                ((AppCompatButton) pririVikLoanTransactionActivity.findCachedViewById(R.id.buttonValidateOtp)).setEnabled(false);
                String otpCode = pririVikLoanTransactionActivity.otpCode;
                if (otpCode != null) {
                    ConsentPresenter consentPresenter = pririVikLoanTransactionActivity.presenter;
                    if (consentPresenter != null) {
                        // The request pairs the entered OTP with the presenter's token.
                        LoanTransactionValidateOtp loanTransactionValidateOtp = new LoanTransactionValidateOtp(otpCode, consentPresenter.getToken());
                        consentPresenter.getView().showProgress();
                        zv.a_2 compositeDisposable = consentPresenter.getDisposables();
                        AwanRepository awanRepository = consentPresenter.getRepository();
                        VerificationCallback verificationCallback = new VerificationCallback(consentPresenter);
                        // getClass() serves only to throw early if the repository is null.
                        awanRepository.getClass();
                        // The subscription joins the presenter's disposables so it is disposed
                        // with them. Success and error both go to the same verification callback.
                        compositeDisposable.a(RxExtensionsKt.subscribe(
                                RxExtensionsKt.applySchedulers(awanRepository.getService().sendValidatePrivyOtpRequestForLoanTransaction(loanTransactionValidateOtp)),
                                new PrivyVerificationSuccessForwarder(verificationCallback),
                                new PrivyVerificationErrorForwarder(verificationCallback)));
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
