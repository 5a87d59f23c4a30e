/*
 * Handles clicks for three screens in one listener, choosing the action by an integer code fixed
 * at construction and casting the stored target to the matching type. Code 0 lowers the item count
 * shown in a dialog, and code 1 dismisses a dialog. Every other code checks a loan request on a
 * receipt upload screen: it parses the entered amount, compares the chosen tenor with the approved
 * one, and then either shows an error or passes a LoanTransactionShop to the screen's presenter.
 * Tracking is recorded after the tenor check, whatever its result.
 */
package app.home.dialogs;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatEditText;

import com.teltatix.app.R;
import com.teltatix.app.home.cart.ordering.add_manual_item.AddManualItemDialog;
import com.teltatix.app.home.merchant_sales.TypeOfMerchantDialog;
import com.teltatix.app.stilib.data.model.request.LoanTransactionShop;
import com.teltatix.app.stilib.ui.activity.transaction.receipt.ReceiptUploadActivity;

import app.base.BaseActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import loan.receipt.LastLoanPresenter;
import loan.receipt.MixpanelContinueTracker;

public final class DialogClickListener implements View.OnClickListener {
    // Selects which of the click actions below this listener performs
    public final int classId;
    /**
     * Held as Object and cast on each click, so a type that does not match classId fails at click
     * time, not at construction.
     */
    public final Object target;

    /**
     * classId must match target: 0 needs an AddManualItemDialog, 1 a TypeOfMerchantDialog, any other value
     * a ReceiptUploadActivity, or the click throws ClassCastException.
     */
    public DialogClickListener(int classId, Object target) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.classId) {
            case 0: {
                AddManualItemDialog dialog = (AddManualItemDialog) this.target;
                AddManualItemDialog.Companion companion = AddManualItemDialog.Companion;
                AppCompatEditText countText = (AppCompatEditText) dialog.requireView().findViewById(R.id.et_count_item);
                // Text that is not an integer gives null, so a click on an empty or non-numeric
                // field changes nothing.
                Integer count = StringsKt.toIntOrNull(countText.getText().toString());
                if (count != null) {
                    // For example, "3" becomes 2 and is written back as "2"; no lower bound is
                    // applied, so "0" gives "-1".
                    int newCount = count.intValue() - 1;
                    ((AppCompatEditText) dialog.requireView().findViewById(R.id.et_count_item)).setText(String.valueOf(newCount));
                }
                return;
            }
            case 1:
                ((TypeOfMerchantDialog) this.target).dismiss();
                return;
            default:
                ReceiptUploadActivity receiptUploadActivity = (ReceiptUploadActivity) this.target;
                // If getText returns null, String.valueOf yields the text "null", which then fails
                // the split below.
                String amountText = String.valueOf(((AppCompatEditText) receiptUploadActivity.findViewById(R.id.et_enter_loan_request_amount)).getText());
                int selectedTenorValue = 0;
                // The amount must contain "Rp ". For example, "Rp 1.500.000" loses its dots,
                // splits into ["", "1500000"], and element 1 parses to 1500000.0; without that
                // prefix, get(1) throws IndexOutOfBoundsException. The value is stored on the
                // activity before any validation, so it stays set even when the tenor is rejected.
                receiptUploadActivity.creditLimit = Double.parseDouble((String) StringsKt.split(StringsKt.replace(amountText, ".", "", false), new String[]{"Rp "}, false, 0).get(1));
                String approvedTenor = receiptUploadActivity.getIntent().getStringExtra("approvedTenor");
                // The approved tenor extra is read as "value:unit" and keeps the part after the
                // colon, so "3:m" gives "m"; a missing extra leaves the unit null.
                String approvedTenorUnit = approvedTenor == null ? null : (String) StringsKt.split(approvedTenor, new String[]{":"}, false, 0).get(1);
                String selectedTenorLabel = receiptUploadActivity.selectedTenorLabel;
                // The selected label is split the same way, so "6:m" gives unit "m"; a null label
                // gives a null unit.
                String selectedTenorUnit = selectedTenorLabel == null ? null : (String) StringsKt.split(selectedTenorLabel, new String[]{":"}, false, 0).get(1);
                String selectedTenorLabel2 = receiptUploadActivity.selectedTenorLabel;
                if (selectedTenorLabel2 != null) {
                    // Splitting on ":d" or ":m" leaves the number in front, so "6:m" gives "6" and
                    // then 6. A non-numeric prefix makes parseInt throw NumberFormatException, and
                    // a null label keeps the value at 0.
                    String tenorValue = (String) StringsKt.split(selectedTenorLabel2, new String[]{":d", ":m"}, false, 0).get(0);
                    if (tenorValue != null) {
                        selectedTenorValue = Integer.parseInt(tenorValue);
                    }
                }
                // areEqual accepts nulls, so this branch runs whenever either unit is missing or
                // not "m". It compares approvedTenorDays directly with the selected number; for
                // example, approved 30 against a selected 14 shows the alert.
                if (!Intrinsics.areEqual(approvedTenorUnit, "m") || !Intrinsics.areEqual(selectedTenorUnit, "m")) {
                    if (receiptUploadActivity.approvedTenorDays > selectedTenorValue) {
                        receiptUploadActivity.showAlertDialog("Invalid Tenor", "Can not be less than approved", null, null, true);
                    } else {
                        String[] photoBase64s = receiptUploadActivity.photoBase64s;
                        String selectedTenorLabel3 = receiptUploadActivity.selectedTenorLabel;
                        Integer selectedTenorIndex = receiptUploadActivity.selectedTenorIndex;
                        double creditLimit = receiptUploadActivity.creditLimit;
                        String trxNumber = receiptUploadActivity.trxNumber;
                        boolean isChecked = ((CheckBox) receiptUploadActivity.findViewById(R.id.sales_help_cb)).isChecked();
                        // The request carries the photos, the parsed amount, the tenor label and
                        // index, the transaction number and the sales-help checkbox state; nothing
                        // is sent when getPresenter returns null.
                        LoanTransactionShop request = new LoanTransactionShop(photoBase64s, Double.valueOf(creditLimit), selectedTenorLabel3, selectedTenorIndex, trxNumber, Boolean.valueOf(isChecked));
                        LastLoanPresenter lastLoanPresenter = receiptUploadActivity.getPresenter();
                        if (lastLoanPresenter != null) {
                            lastLoanPresenter.fetchLastLoanTransaction(request);
                        }
                    }
                } else if (receiptUploadActivity.approvedTenorDays * 30 > selectedTenorValue * 30) {
                    receiptUploadActivity.showAlertDialog("Invalid Tenor", "Can not be less than approved", null, null, true);
                } else {
                    // Builds and sends the same request as the branch above.
                    String[] photoBase64s = receiptUploadActivity.photoBase64s;
                    String selectedTenorLabel4 = receiptUploadActivity.selectedTenorLabel;
                    Integer selectedTenorIndex = receiptUploadActivity.selectedTenorIndex;
                    double creditLimit = receiptUploadActivity.creditLimit;
                    String trxNumber = receiptUploadActivity.trxNumber;
                    boolean isChecked = ((CheckBox) receiptUploadActivity.findViewById(R.id.sales_help_cb)).isChecked();
                    LoanTransactionShop request = new LoanTransactionShop(photoBase64s, Double.valueOf(creditLimit), selectedTenorLabel4, selectedTenorIndex, trxNumber, Boolean.valueOf(isChecked));
                    LastLoanPresenter lastLoanPresenter = receiptUploadActivity.getPresenter();
                    if (lastLoanPresenter != null) {
                        lastLoanPresenter.fetchLastLoanTransaction(request);
                    }
                }
                // Runs after every outcome of the tenor check, including after the alert, so the
                // continue click is tracked even when the input is rejected.
                new MixpanelContinueTracker(receiptUploadActivity);
                receiptUploadActivity.getEventTracker().trackAction("click_lanjutkan_transaksi_button", "click");
                return;
        }
    }
}
