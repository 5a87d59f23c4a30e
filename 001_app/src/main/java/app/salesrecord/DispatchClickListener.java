package app.salesrecord;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.teltatix.app.stilib.data.model.request.KycOriginationBridaBexRequest;
import com.teltatix.app.stilib.ui.activity.kyc.regular.business.KycBridaBexDataActivity;
import com.teltatix.app.stilib.ui.dialog.spinner.ListPickerDialogTenor;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.datepicker.MaterialDatePicker;

import app.kyc2.KycPresenter;
import app.kyc2.SubmitApplicationCallback;
import app.network.callback.AwanRepository;
import app.network.callback.SubmitApplicationDataErrorCallbackHandler;
import app.network.callback.SubmitApplicationDataSuccessHandler;
import app.common.RxExtensionsKt;

import java.util.UUID;

import io.reactivex.disposables.Disposable;

/**
 * One listener type for several targets; kind picks the branch and target must be of the type that
 * branch casts to, or the click throws.
 */
public final class DispatchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DispatchClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        switch (kind) {
            // Kind 0: target is the date picker.
            case 0:
                {
                    // closes the date picker
                    DialogFragment picker = (MaterialDatePicker) this.target;
                    picker.dismiss();
                    return;
                }
            // Kind 1: target is the data activity; submits the application for the payment
            // verification step.
            case 1:
                {
                    KycBridaBexDataActivity activity = (KycBridaBexDataActivity) this.target;
                    activity.logScreenEvent("View Verifikasi Payment Daya Page", "Pengajuan BridaBex - Lengkapi Data Pengajuan page");
                    String uuid = activity.savedUuid;
                    // With no saved id, a fresh random id is made on every click; savedUuid itself
                    // is left unchanged.
                    if (uuid.length() == 0) {
                        uuid = UUID.randomUUID().toString();
                    }
                    activity.uuid = uuid;
                    // An empty facility type falls back to "LOCAT" and is written back to the
                    // activity.
                    if (activity.facilityType.length() == 0) {
                        activity.facilityType = "LOCAT";
                    }
                    KycPresenter presenter = activity.getPresenter();
                    // Without a presenter nothing is sent and no loading indicator is shown.
                    if (presenter != null) {
                        String requestUuid = activity.uuid;
                        String submissionId = activity.submissionId;
                        Double amountValue = activity.amount;
                        // A missing amount is sent as 0.0.
                        double amount = amountValue != null ? amountValue.doubleValue() : 0.0;
                        int tenor = activity.tenor;
                        String billing = activity.billing;
                        String facilityType = activity.facilityType;
                        String salesCode = activity.salesCode;
                        String internalId = activity.internalId;
                        String applicationType = activity.applicationType;
                        // Loading is shown before subscribing; the success and error handlers
                        // share one callback on this presenter.
                        presenter.view.showLoading();
                        KycOriginationBridaBexRequest request = new KycOriginationBridaBexRequest(new KycOriginationBridaBexRequest.Field(Double.valueOf(amount),
                                Integer.valueOf(tenor), billing), submissionId, facilityType, internalId, salesCode, applicationType,
                                new KycOriginationBridaBexRequest.CurrentStatus("SUBMITTED"), null, 128, null);
                        AwanRepository repository = presenter.repository;
                        SubmitApplicationCallback callback = new SubmitApplicationCallback(presenter);
                        Disposable disposable = RxExtensionsKt.subscribeWith(RxExtensionsKt.applySchedulers(repository.api.putAllSubmissionKycDataBridaBex(request, requestUuid,
                                "VERFICATION_PAYMENTDATA")), new SubmitApplicationDataSuccessHandler(callback), new SubmitApplicationDataErrorCallbackHandler(callback));
                        // Kept in the presenter's disposables so the request is tied to the
                        // presenter's lifetime.
                        presenter.disposables.add(disposable);
                    }
                    return;
                }
            // Any other kind: target is the tenor picker dialog.
            default:
                {
                    // closes the tenor picker dialog
                    BottomSheetDialogFragment dialog = (ListPickerDialogTenor) this.target;
                    dialog.dismiss();
                    return;
                }
        }
    }
}
