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

import dates.CalendarUtils;

import format.CurrencyFormatter;

import limits.DateRangeBounds;

import subscriptions.Subscription;

import util.Checks;

import views.ViewText;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Action 0 needs a RegularLimitFragment and any other value a KycCardDataFragment, or the cast
 * throws.
 */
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
                int flag = RegularLimitFragment.ZERO;
                regularFragment.trackAjukanLimitClick("Click Ajukan Limit", "Pengajuan BridaBex - Ajukan Limit page");
                double minLimit = regularFragment.minimumAmount;
                double maxLimit = regularFragment.maximumAmount;
                AppCompatEditText inputTv = (AppCompatEditText) regularFragment.findViewCached(R.id.et_input_loan_amount);
                // parseDouble throws NumberFormatException if the unformatted text is empty or not
                // a number.
                double v = Double.parseDouble(CurrencyFormatter.unformat(inputTv.getText().toString()));
                // Both bounds are inclusive: with limits 1,000,000 and 5,000,000, exactly
                // 5,000,000 is accepted.
                boolean isValid = minLimit <= v && v <= maxLimit;
                if (isValid) {
                    String applicationId = regularFragment.lineOfCreditApplicationId;
                    boolean isNotEmpty = applicationId != null && applicationId.length() > 0;
                    String applicationUuid;
                    // The existing id is reused only for a non-empty DRAFT application not marked
                    // lastAppWithMinKyc. Every other case gets a fresh random UUID.
                    if (isNotEmpty && Checks.areEqual(regularFragment.status, "DRAFT")) {
                        if (regularFragment.lastAppWithMinKyc) {
                            applicationUuid = UUID.randomUUID().toString();
                        } else {
                            applicationUuid = String.valueOf(regularFragment.lineOfCreditApplicationId);
                        }
                    } else {
                        applicationUuid = UUID.randomUUID().toString();
                    }
                    regularFragment.requestUuid = applicationUuid;
                    // An empty facility type defaults to "LOCATRNL", which also drives the loyalty
                    // status sent in the request.
                    if (regularFragment.selectedFacilityType.length() == 0) {
                        regularFragment.selectedFacilityType = "LOCATRNL";
                    }
                    RegularLimitPresenter presenter = regularFragment.presenter;
                    // Without a presenter, nothing is sent and no loading state is shown.
                    if (presenter != null) {
                        String uuid = regularFragment.requestUuid;
                        AppCompatEditText salesCodeEditText = (AppCompatEditText) regularFragment.findViewCached(R.id.sales_code_et);
                        boolean hasSalesCode = salesCodeEditText.getText().toString().length() > 0;
                        // The chosen facility type is sent only when a sales code was typed.
                        // Otherwise "LOCATRNL" is sent.
                        String facilityType = hasSalesCode ? regularFragment.selectedFacilityType : "LOCATRNL";
                        String salesCode = ViewText.textOf((AppCompatEditText) regularFragment.findViewCached(R.id.sales_code_et), "sales_code_et");
                        // The amount sent comes from loanAmount. The field value checked above is
                        // used only for the range check.
                        DraftOriginationBridaBexRequest request = new DraftOriginationBridaBexRequest("NEW", facilityType, null, null, salesCode, new DraftOriginationBridaBexRequest.Field(Double.parseDouble(regularFragment.loanAmount), regularFragment.selectedTenor, regularFragment.selectedBillingCycle), new DraftOriginationBridaBexRequest.Relationship(null, CommonUtils.loyaltyStatus(regularFragment.selectedFacilityType)), new DraftOriginationBridaBexRequest.CurrentStatus(regularFragment.status), null, 256, null);
                        // The subscription joins the presenter's disposables.
                        presenter.view.showLoading();
                        Subscription subscribe = presenter.interactor.saveDraft(uuid, request, new SubmitApplicationCallback(presenter));
                        presenter.disposables.add(subscribe);
                    }
                } else {
                    BaseFragment.showAlert(regularFragment, "", "Limit yang anda ajukan tidak sesuai", 60);
                }
                return;
            }
            default: {
                // Kyc Card Data
                KycCardDataFragment kycCardFragment = (KycCardDataFragment) this.fragment;
                int flag = KycCardDataFragment.DEFAULT_FLAG;
                DatePickerDialog.Version version = DatePickerDialog.Version.VERSION_1;
                // Today's date from the default calendar. Fields 1, 2 and 5 are YEAR, MONTH and
                // DAY_OF_MONTH.
                Calendar calendar2 = Calendar.getInstance();
                int y = calendar2.get(1);
                int m = calendar2.get(2);
                int d = calendar2.get(5);
                DatePickerDialog newInstance = new DatePickerDialog();
                Calendar calendar = Calendar.getInstance(newInstance.D1());
                calendar.set(1, y);
                calendar.set(2, m);
                calendar.set(5, d);
                newInstance.N = kycCardFragment;
                // A normalized clone is stored, so later changes to calendar do not reach the
                // dialog.
                Calendar clone = (Calendar) calendar.clone();
                CalendarUtils.normalize(clone);
                newInstance.M = clone;
                newInstance.p0 = null;
                TimeZone timeZone = clone.getTimeZone();
                newInstance.q0 = timeZone;
                newInstance.M.setTimeZone(timeZone);
                DatePickerDialog.A0.setTimeZone(timeZone);
                DatePickerDialog.B0.setTimeZone(timeZone);
                DatePickerDialog.C0.setTimeZone(timeZone);
                kycCardFragment.datePickerDialog = newInstance;
                newInstance.o0 = version;
                DateRangeBounds limiter = newInstance.s0;
                // The bound is a normalized clone of today, so later changes to calendar2 leave it
                // unaffected.
                Calendar clone2 = (Calendar) calendar2.clone();
                CalendarUtils.normalize(clone2);
                limiter.boundDate = clone2;
                com.wdullaer.materialdatetimepicker.date.b_2 dpv = newInstance.V;
                if (dpv != null) {
                    dpv.y.k0();
                }
                // Shown with the child fragment manager, under the fragment's own tag.
                DialogFragment dialog = kycCardFragment.datePickerDialog;
                if (dialog != null) {
                    dialog.show(kycCardFragment.getChildFragmentManager(), kycCardFragment.getTag());
                }
                return;
            }
        }
    }
}
