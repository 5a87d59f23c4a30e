/*
 * Runs one of three click actions picked by the type code, casting the target to the class that
 * code expects. Type 0 only dismisses an EnterReferralCodeDialog, 1 moves the OTP field's cursor
 * to the end of its text and forwards the click, and any other type cancels the current EDC
 * transaction through the presenter's repository.
 */
package app.referral.ui;

import android.text.Editable;
import android.view.View;

import java.util.Objects;

import app.common.RxExtensionsKt;
import app.edc.hilt.CancelTransactionCallback;
import app.edc.hilt.EdcTransactionPresenter;
import app.network.callback.AwanRepository;
import com.teltatix.app.custom.OtpEditText;
import com.teltatix.app.home.account.referral.onboarding.EnterReferralCodeDialog;
import com.teltatix.app.stilib.ui.activity.transaction.edc.transaction.TransactionEdcActivity;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class DialogActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public DialogActionClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                EnterReferralCodeDialog dialog = (EnterReferralCodeDialog)this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                break;
            }
            case 1: {
                OtpEditText editText = (OtpEditText)this.target;
                Intrinsics.checkNotNullParameter(editText, "this$0");
                Editable text = editText.getText();
                if (text != null) {
                    // Placing the cursor after the last character keeps new digits appended; for
                    // text "12" the selection becomes 2.
                    editText.setSelection(text.length());
                }
                // The field's own click listener receives the same view after the cursor moves;
                // with none set, only the cursor changes.
                View.OnClickListener listener = editText.clickListener;
                if (listener != null) {
                    listener.onClick(view);
                }
                break;
            }
            default: {
                final TransactionEdcActivity transactionEdcActivity = (TransactionEdcActivity)this.target;
                Intrinsics.checkNotNullParameter(transactionEdcActivity, "this$0");
                transactionEdcActivity.trackPayEvent("Click 'Batalkan Transaksi'", "");
                final String transactionNumber = transactionEdcActivity.getHandShakeId();
                // Without a handshake id nothing is cancelled, though the tap was already tracked;
                // without a presenter no loading or request happens either.
                if (transactionNumber != null) {
                    final EdcTransactionPresenter presenter = transactionEdcActivity.getPresenter();
                    if (presenter != null) {
                        presenter.getView().showLoading();
                        final AwanRepository repository = presenter.getRepository();
                        final CancelTransactionCallback callback = new CancelTransactionCallback(presenter);
                        Objects.requireNonNull(repository);
                        // The cancel call is wrapped by ioToMainThread and subscribed with success
                        // and error lambdas that forward to CancelTransactionCallback and return
                        // Unit; the subscription joins the presenter's disposables.
                        presenter.getDisposables().add(RxExtensionsKt.subscribeWithCallbacks(RxExtensionsKt.ioToMainThread(repository.getService().cancelSubmitDataEdc(transactionNumber)),
                                result -> { callback.onSuccess(result); return Unit.INSTANCE; },
                                error -> { callback.onError(error); return Unit.INSTANCE; }));

                    }
                }
                break;
            }
        }
    }
}
