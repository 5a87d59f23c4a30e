/*
 * Routes a click to one of three handlers chosen by the type given at construction, and casts the
 * stored target to the screen that handler expects. On the recording screen it restarts the
 * activity after the second clip and closes it otherwise. On the category sheet it logs the close
 * click and dismisses the sheet. For any other type it logs OTP events, disables the validate
 * button and passes the entered code to the presenter.
 */
package app.recording;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.teltatix.app.R;
import com.teltatix.app.auth.profile.audio.RecordingActivity;
import com.teltatix.app.home.cart.categories.SkuCategoriesBottomSheetDialog;
import com.teltatix.app.stilib.ui.activity.transaction.pririvik.PririVikLoanTransactionActivity;

import app.orders.OnlineOrderAnalytics;
import app.orders.OnlineOrderTracker;
import app.pririvik.ConsentPresenter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared click listener for three screens. The type selects the branch and how target is cast.
 */
public final class DialogActionClickListener implements View.OnClickListener {
    /**
     * Held as Object, so its real class must match the type, or the cast in onClick throws
     * ClassCastException.
     */
    public final Object target;
    /**
     * Any value other than 0 or 1 takes the OTP branch, so an unexpected type is handled as OTP
     * validation.
     */
    public final int type;

    public DialogActionClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        String fileName;
        int type = this.type;
        Object target = this.target;
        // 0: recording screen, 1: category dialog close, otherwise OTP validation
        switch (type) {
            case 0:
                RecordingActivity recordingActivity = (RecordingActivity) target;
                Intrinsics.checkNotNullParameter(recordingActivity, "this$0");
                RecordingPresenter recordingPresenter = recordingActivity.getPresenter();
                // With no presenter the file name stays null, which fails the comparison below and
                // so finishes the activity.
                if (recordingPresenter == null) {
                    fileName = null;
                } else {
                    fileName = recordingPresenter.getFileName();
                }
                // areEqual accepts null: a name of recording_1.mp3 or null leads to finish(), and
                // only recording_2.mp3 leads to recreate().
                if (Intrinsics.areEqual(fileName, "recording_2.mp3")) {
                    recordingActivity.recreate();
                    return;
                } else {
                    recordingActivity.finish();
                    return;
                }
            case 1:
                SkuCategoriesBottomSheetDialog skuCategoriesBottomSheetDialog = (SkuCategoriesBottomSheetDialog) target;
                Intrinsics.checkNotNullParameter(skuCategoriesBottomSheetDialog, "this$0");
                OnlineOrderAnalytics onlineOrderAnalytics = skuCategoriesBottomSheetDialog.onlineOrderAnalytics;
                // If the analytics field is null, an uninitialized-property exception is thrown
                // instead, so the sheet is not dismissed.
                if (onlineOrderAnalytics != null) {
                    ((OnlineOrderTracker) onlineOrderAnalytics).trackOnlineOrder("clicked_cross_icon_category_dialog", "", "", "");
                    skuCategoriesBottomSheetDialog.dismiss();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("onlineOrderAnalytics");
                throw null;
            default:
                PririVikLoanTransactionActivity pririVikLoanTransactionActivity = (PririVikLoanTransactionActivity) target;
                Intrinsics.checkNotNullParameter(pririVikLoanTransactionActivity, "this$0");
                pririVikLoanTransactionActivity.trackOtpEvent("Click 'Lanjutkan'' button", "");
                pririVikLoanTransactionActivity.getEventTracker().trackAction("input_otp_bridabex", "click");
                ((AppCompatButton) pririVikLoanTransactionActivity.findViewById(R.id.buttonValidateOtp)).setEnabled(false);
                String otpCode = pririVikLoanTransactionActivity.getConsentCode();
                // A null code or a null presenter ends the click without any message.
                if (otpCode != null) {
                    ConsentPresenter consentPresenter = pririVikLoanTransactionActivity.getPresenter();
                    if (consentPresenter != null) {
                        // The presenter pairs the entered OTP with its token and reports to its
                        // verification callback.
                        consentPresenter.validateOtp(otpCode);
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
