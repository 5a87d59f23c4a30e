/*
 * Handles two click actions chosen by a code passed at construction. Action 0 checks the loan
 * amount typed on the regular limit screen against the screen's minimum and maximum, picks the
 * request id, builds a draft origination request and submits it through the presenter's
 * interactor, whose result goes to a SubmitApplicationCallback; an amount out of range shows an
 * alert instead. Any other code opens a date picker on the KYC card data screen.
 */
package app.loanlimit;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.teltatix.app.R;
import com.teltatix.app.stilib.base.BaseFragment;
import com.teltatix.app.stilib.data.model.request.DraftOriginationBridaBexRequest;
import com.teltatix.app.stilib.ui.activity.kyc.regular.changelimit.regular.RegularLimitFragment;
import com.teltatix.app.stilib.ui.fragment.kyc.minimum.KycCardDataFragment;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import app.graphics.draw.CommonUtils;

import app.format.CurrencyFormatter;

import app.textwatch.EditTextExtKt;

import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.UUID;

public final class RegularLimitClickListener implements View.OnClickListener {
    public final int action;
    public final Fragment fragment;

    public RegularLimitClickListener(Fragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // Regular Limit
                RegularLimitFragment regularFragment = (RegularLimitFragment) this.fragment;
                regularFragment.trackAjukanLimitClick("Click Ajukan Limit", "Pengajuan BridaBex - Ajukan Limit page");
                double minLimit = regularFragment.minimumAmount;
                double maxLimit = regularFragment.maximumAmount;
                AppCompatEditText inputTv = (AppCompatEditText) regularFragment.findViewCached(R.id.et_input_loan_amount);
                // The sanitized text is parsed as a number; if it is not a valid number,
                // Double.parseDouble throws NumberFormatException.
                double v = Double.parseDouble(CurrencyFormatter.INSTANCE.sanitize(inputTv.getText().toString()));
                // Both ends are inclusive: with a range of 1,000,000 to 5,000,000, an entry of
                // 1,000,000 passes and 500,000 leads to the alert.
                boolean isValid = minLimit <= v && v <= maxLimit;
                if (isValid) {
                    String applicationId = regularFragment.lineOfCreditApplicationId;
                    boolean isNotEmpty = applicationId != null && applicationId.length() > 0;
                    String applicationUuid;
                    // The existing application id is reused only when it is non-empty, the status
                    // is exactly "DRAFT" and lastAppWithMinKyc is false; for example, a draft id
                    // with lastAppWithMinKyc true still gets a fresh random UUID.
                    if (isNotEmpty && "DRAFT".equals(regularFragment.status)) {
                        if (regularFragment.lastAppWithMinKyc) {
                            applicationUuid = UUID.randomUUID().toString();
                        } else {
                            applicationUuid = String.valueOf(regularFragment.lineOfCreditApplicationId);
                        }
                    } else {
                        applicationUuid = UUID.randomUUID().toString();
                    }
                    regularFragment.requestUuid = applicationUuid;
                    // An empty facility type falls back to LOCATRNL; SalesCodeToggleListener
                    // clears it to empty when the sales-code switch is turned off.
                    if (regularFragment.selectedFacilityType.length() == 0) {
                        regularFragment.selectedFacilityType = "LOCATRNL";
                    }
                    LoanLimitPresenter presenter = regularFragment.getPresenter();
                    // With no presenter nothing is sent and no progress is shown.
                    if (presenter != null) {
                        String uuid = regularFragment.requestUuid;
                        AppCompatEditText salesCodeEditText = (AppCompatEditText) regularFragment.findViewCached(R.id.sales_code_et);
                        boolean hasSalesCode = salesCodeEditText.getText().toString().length() > 0;
                        // The selected facility type goes into the request only when a sales code
                        // was typed; with an empty sales code field LOCATRNL is sent, while the
                        // loyalty status below is still derived from selectedFacilityType.
                        String facilityType = hasSalesCode ? regularFragment.selectedFacilityType : "LOCATRNL";
                        String salesCode = EditTextExtKt.textOf((AppCompatEditText) regularFragment.findViewCached(R.id.sales_code_et));
                        // The amount sent comes from loanAmount (the field's grouped text, so its
                        // digits are taken as for the range check). The field value checked above is
                        // used only for the range check.
                        DraftOriginationBridaBexRequest request = new DraftOriginationBridaBexRequest("NEW", facilityType, null, null, salesCode, new DraftOriginationBridaBexRequest.Field(Double.parseDouble(CurrencyFormatter.INSTANCE.sanitize(regularFragment.loanAmount)), regularFragment.selectedTenor, regularFragment.selectedBillingCycle), new DraftOriginationBridaBexRequest.Relationship(null, CommonUtils.loyaltyStatus(regularFragment.selectedFacilityType)), new DraftOriginationBridaBexRequest.CurrentStatus(regularFragment.status), false);
                        // Progress is shown before subscribing, and the subscription is added to
                        // the presenter's disposables so it is tracked with the presenter's other
                        // subscriptions.
                        presenter.getView().showProgress();
                        Disposable subscribe = presenter.getInteractor().submitLoanLimit(uuid, request, new SubmitApplicationCallback(presenter));
                        presenter.getDisposables().add(subscribe);
                    }
                } else {
                    regularFragment.showAlert("", "Limit yang anda ajukan tidak sesuai", true);
                }
                return;
            }
            default: {
                // Kyc Card Data: a date picker opened on today, with today as the latest date
                KycCardDataFragment kycCardFragment = (KycCardDataFragment) this.fragment;
                Calendar today = Calendar.getInstance();
                // The fragment itself receives the chosen date.
                DatePickerDialog newInstance = DatePickerDialog.newInstance(kycCardFragment,
                        today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
                newInstance.setVersion(DatePickerDialog.Version.VERSION_1);
                newInstance.setMaxDate(today);
                // The dialog is kept on the fragment and then shown with its child fragment
                // manager, tagged with the fragment's own tag.
                kycCardFragment.datePickerDialog = newInstance;
                DialogFragment dialog = kycCardFragment.datePickerDialog;
                if (dialog != null) {
                    dialog.show(kycCardFragment.getChildFragmentManager(), kycCardFragment.getTag());
                }
                return;
            }
        }
    }
}
