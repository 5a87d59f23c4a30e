/*
 * One click listener class serves three different buttons, chosen by the kind code given at
 * construction. Kind 0 dismisses a MaterialDatePicker, kind 1 submits a BridaBex KYC application
 * built from the activity's fields, and any other kind dismisses a ListPickerDialogTenor. The
 * target is cast to the type its kind expects only when a click arrives, so a mismatched pair
 * fails with ClassCastException on that click. The submit path shows progress through the
 * presenter's view, sends the request on an IO thread with results delivered on the main thread,
 * and registers the subscription with the presenter.
 */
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

public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; every value other than 0 and 1 takes the default branch.
     */
    public final int kind;
    /**
     * Its expected type depends on kind, and it is not checked until a click casts it.
     */
    public final Object target;

    public DispatchClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    // closes the date picker
                    DialogFragment picker = (MaterialDatePicker) this.target;
                    picker.dismiss();
                    return;
                }
            case 1:
                {
                    KycBridaBexDataActivity activity = (KycBridaBexDataActivity) this.target;
                    activity.trackEvent("View Verifikasi Payment Daya Page", "Pengajuan BridaBex - Lengkapi Data Pengajuan page");
                    String uuid = activity.getDraftId();
                    // With no saved draft id, a fresh random id is made on every click; the draft
                    // id itself is left unchanged.
                    if (uuid.length() == 0) {
                        uuid = UUID.randomUUID().toString();
                    }
                    // An empty facility type is replaced on the activity itself, so both this
                    // request and any later read of the activity see LOCAT.
                    if (activity.getFacilityType().length() == 0) {
                        activity.setFacilityType("LOCAT");
                    }
                    KycPresenter presenter = activity.getPresenter();
                    // With no presenter the click only tracks the event and may set the facility
                    // type; nothing is sent.
                    if (presenter != null) {
                        Double amountValue = activity.getAmountRequested();
                        // A missing requested amount is sent as 0.0.
                        double amount = amountValue != null ? amountValue.doubleValue() : 0.0;
                        // Progress is shown before the request is built; the success and error
                        // handlers both wrap the same SubmitApplicationCallback.
                        presenter.getView().showProgress();
                        KycOriginationBridaBexRequest request = new KycOriginationBridaBexRequest(new KycOriginationBridaBexRequest.Field(Double.valueOf(amount),
                                Integer.valueOf(activity.getTenorRequested()), activity.getBillingCycleRequested()), activity.getSubmissionId(), activity.getFacilityType(),
                                activity.getInternalId(), activity.getSalesCode(), activity.getApplicationType(),
                                new KycOriginationBridaBexRequest.CurrentStatus("SUBMITTED"), Boolean.FALSE);
                        AwanRepository repository = presenter.getApi();
                        SubmitApplicationCallback callback = new SubmitApplicationCallback(presenter);
                        // The uuid chosen above and a fixed step name are sent along with the
                        // request.
                        Disposable disposable = RxExtensionsKt.subscribeWithCallbacks(RxExtensionsKt.ioToMainThread(repository.getService().putAllSubmissionKycDataBridaBex(request, uuid,
                                "VERFICATION_PAYMENTDATA")), new SubmitApplicationDataSuccessHandler(callback), new SubmitApplicationDataErrorCallbackHandler(callback));
                        // Stored in the presenter's disposables so the subscription can be
                        // disposed together with the presenter's other work.
                        presenter.getDisposables().add(disposable);
                    }
                    return;
                }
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
