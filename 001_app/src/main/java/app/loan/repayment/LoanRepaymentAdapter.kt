/*
 * Renders each entry of loans as a repayment card. onCreateViewHolder inflates the card and hands
 * the translator to the holder, and onBindViewHolder fills the texts and toggles rows from the
 * loan's status, dates, discount and tenor. Row views are reached through the View extension
 * getters, each of which runs findViewById when read. The document button gets a
 * LoanDocClickListener holding the loan, the holder and this adapter, and the holder's companion
 * shows a modal alert for a message.
 */
package app.loan.repayment

import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.format.formattedRupiah
import app.ui.util2.IndonesianDates.DateFormatter
import com.teltatix.app.R
import com.teltatix.app.stilib.data.model.response.MultipleLoansRepaymentResponse
import java.util.ArrayList
import java.util.Calendar

/**
 * Binds one card per loan. The translator turns raw facility type codes into display text.
 */

/** Views the synthetic import gave. */
private val View.button_loan_doc: AppCompatButton get() = findViewById(R.id.button_loan_doc)
private val View.ll_discount: LinearLayout get() = findViewById(R.id.ll_discount)
private val View.ll_late_payment: LinearLayout get() = findViewById(R.id.ll_late_payment)
private val View.ll_repayment_history: LinearLayout get() = findViewById(R.id.ll_repayment_history)
private val View.ll_tenor: LinearLayout get() = findViewById(R.id.ll_tenor)
private val View.textAmountToFinance: TextView get() = findViewById(R.id.textAmountToFinance)
private val View.textDeliveryDate: TextView get() = findViewById(R.id.textDeliveryDate)
private val View.textFacilityType: TextView get() = findViewById(R.id.textFacilityType)
private val View.textLoanAmount: TextView get() = findViewById(R.id.textLoanAmount)
private val View.textLoanId: TextView get() = findViewById(R.id.textLoanId)
private val View.textRepaymentDateExpected: TextView get() = findViewById(R.id.textRepaymentDateExpected)
private val View.textTenor: TextView get() = findViewById(R.id.textTenor)
private val View.tv_discount_amount: TextView get() = findViewById(R.id.tv_discount_amount)
private val View.tv_late_fee: TextView get() = findViewById(R.id.tv_late_fee)
private val View.tv_payment_is_past_due: TextView get() = findViewById(R.id.tv_payment_is_past_due)

class LoanRepaymentAdapter(
    val context: Context,
    private val facilityTypeTranslator: FacilityTypeTranslator
) : RecyclerView.Adapter<LoanRepaymentAdapter.LoanViewHolder>() {

    // Assigning or changing this list does not notify the RecyclerView; the caller must do that
    // after updating it.
    var loans: ArrayList<MultipleLoansRepaymentResponse.DataLoans> = arrayListOf()

    override fun getItemCount(): Int = loans.size

    override fun onBindViewHolder(holder: LoanViewHolder, position: Int) {
        val loan = loans[position]
        // run makes the row view the receiver, so the extension getters and resources below
        // resolve inside this card.
        holder.itemView.run {
        textLoanId.text =
            "${resources.getString(R.string.text_loan_id)} ${loan.loanId}"
        // A null facilityType leaves the field without text and skips the translator.
        textFacilityType.text = loan.facilityType?.let { holder.facilityTypeTranslator.translateFacilityType(it) }
        textDeliveryDate.text = DateFormatter.formatDate(loan.deliveryDate)
        textRepaymentDateExpected.text = DateFormatter.formatDate(loan.repaymentDateExpected)
        textLoanAmount.text = loan.loanAmount.formattedRupiah
        textAmountToFinance.text =
            loan.repaymentAmountExpected.formattedRupiah
        textTenor.text = loan.tenor
        tv_discount_amount.text =
            "- ${loan.discount.formattedRupiah}"
        tv_late_fee.text =
            loan.lateFee.formattedRupiah

        // A loan is overdue only when it is not paid and the current time is strictly after the
        // expected repayment date. Overdue loans show the past-due label and the late fee row.
        if (loan.status != "PAID" && Calendar.getInstance().time.after(loan.repaymentDateExpected)) {
            tv_payment_is_past_due.visibility = View.VISIBLE
            ll_late_payment.visibility = View.VISIBLE
        } else {
            tv_payment_is_past_due.visibility = View.GONE
            ll_late_payment.visibility = View.GONE
        }

        // A null discount counts as 0.0, so null, 0.0 or a negative value hides the row, while
        // 2500.0 shows it.
        if ((loan.discount ?: 0.0) > 0.0) {
            ll_discount.visibility = View.VISIBLE
        } else {
            ll_discount.visibility = View.GONE
        }
        // A null or empty tenor hides the row; the text was already set above either way.
        if (loan.tenor.isNullOrEmpty()) {
            ll_tenor.visibility = View.GONE
        } else {
            ll_tenor.visibility = View.VISIBLE
        }
        // Status is compared case-sensitively with "PAID". Any other value, null included, shows
        // the document button and hides the history row.
        if (loan.status == "PAID") {
            button_loan_doc.visibility = View.GONE
            ll_repayment_history.visibility = View.VISIBLE
        } else {
            button_loan_doc.visibility = View.VISIBLE
            ll_repayment_history.visibility = View.GONE
        }
        // The listener is replaced on every bind, so a recycled card never acts on the loan it
        // showed before.
        button_loan_doc.setOnClickListener(
                LoanDocClickListener(
                        loan,
                        holder,
                    this@LoanRepaymentAdapter
                )
        )
    }
    }

    // attachToRoot is false: the parent supplies the layout params, and RecyclerView attaches the
    // view itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoanViewHolder =
        LoanViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.item_loan_repayment_awan_tempo, parent, false),
            facilityTypeTranslator
        )

    class LoanViewHolder(
        view: View,
        val facilityTypeTranslator: FacilityTypeTranslator
    ) : RecyclerView.ViewHolder(view) {
        companion object {
            @JvmStatic
            fun showAlert(holder: LoanViewHolder, context: Context, message: String) {
                AlertDialog.Builder(context).apply {
                    setMessage(message)
                    setPositiveButton(android.R.string.ok, DialogDismissListener(null))
                    setCancelable(false)
                }.create().show()
            }
        }
    }

    // Returns the text shown for a non-null facility type code.
    interface FacilityTypeTranslator {
        fun translateFacilityType(facilityType: String): String
    }
}
