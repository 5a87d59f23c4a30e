package app.loan.edc

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import com.teltatix.app.R
import com.teltatix.app.stilib.data.model.request.BankAccountRequest
import com.teltatix.app.stilib.data.model.request.CancelPromoRequest
import com.teltatix.app.stilib.data.model.request.LoanTransactionSendOtp
import com.teltatix.app.stilib.ui.activity.transaction.edc.confirmation.LoanEdcConfirmationActivity
import com.teltatix.app.stilib.ui.activity.web.WebActivity

/**
 * The pay button: sends the signing OTP, with the cashback bank account first when the member
 * typed one; AwanResponseCallback then opens the consent screen.
 */
class LoanConfirmationClickListener(
    private val activity: LoanEdcConfirmationActivity,
    private val supplierName: String?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val presenter = activity.presenter ?: return
        activity.trackEvent("click_bayarHutang", supplierName ?: "")
        val bankAccount = BankAccountRequest(
            accountNumber = activity.findViewById<AppCompatEditText>(R.id.et_account_number).text.toString(),
            bankName = activity.findViewById<AppCompatEditText>(R.id.et_bank_name).text.toString()
        )
        presenter.view.showProgress()
        presenter.disposables.add(
            presenter.repository.sendBankAccountAndOtp(
                activity.isBankInputEditable,
                bankAccount,
                LoanTransactionSendOtp(activity.preferences.getPhoneNumber()),
                AwanResponseCallback(presenter)
            )
        )
    }
}

/** Re-checks whether the pay button may be enabled each time the terms box changes. */
class TermsCheckedChangeListener(private val activity: LoanEdcConfirmationActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        activity.findViewById<AppCompatButton>(R.id.button_loan_confirmation).isEnabled =
            activity.isSubmitEnabled(activity.isBankInputEditable)
    }
}

/** Opens the loan document. */
class TermsClickListener(private val activity: LoanEdcConfirmationActivity, private val url: String) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.startActivity(
            Intent(activity, WebActivity::class.java)
                .putExtra("webUrl", url)
                .putExtra("pageTitle", "Term and Conditions")
        )
    }
}

/** Removes the applied promo from the transaction. */
class CancelVoucherClickListener(private val activity: LoanEdcConfirmationActivity, private val trxNumber: String?) : View.OnClickListener {
    override fun onClick(view: View?) {
        val presenter = activity.presenter ?: return
        presenter.view.showProgress()
        presenter.disposables.add(presenter.repository.cancelPromo(CancelPromoRequest(trxNumber), CancelPromoCallback(presenter)))
    }
}

/** Taps on the promo row do nothing while a promo is applied. */
class PromoLayoutClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
    }
}
