/*
 * Binds loan history records to a recycled repayment item layout, one row per entry in loans.
 * onCreateViewHolder inflates the layout, and onBindViewHolder looks up each view by id on every
 * bind, fills texts from the record and switches sections on or off. Every row is shown as paid
 * with several repayment sections always hidden, while the paid date, expected repayment date and
 * tenor rows depend on the record.
 */
package loanhistory

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.teltatix.app.R
import com.teltatix.app.stilib.data.model.response.LoanV3Response
import app.format.formattedRupiah
import app.ui.util2.IndonesianDates.DateFormatter

class LoanHistoryAdapter(val context: Context) : RecyclerView.Adapter<LoanHistoryAdapter.LoanViewHolder>() {
    /**
     * Assigning a new list has no custom setter and does not notify the RecyclerView, so the
     * caller must call a notify method afterwards for rows to refresh.
     */
    var loans: ArrayList<LoanV3Response.DataLoans> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoanViewHolder {
        // Inflating against parent without attaching lets the RecyclerView add the row itself
        // while layout params still come from parent.
        val inflater = LayoutInflater.from(context)
            .inflate(R.layout.item_loan_repayment_awan_tempo, parent, false)
        return LoanViewHolder(inflater)
    }

    override fun onBindViewHolder(holder: LoanViewHolder, position: Int) {
        // RecyclerView passes only positions below getItemCount, which reads this same list, so
        // the lookup stays in range while the list is unchanged.
        val item = loans[position]
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_amount_to_finance_text_title)
            .text = holder.itemView.context.getString(R.string.total_installment)

        holder.itemView.findViewById<AppCompatTextView>(R.id.textLoanId).text =
            holder.itemView.resources.getString(R.string.text_loan_id) + " " + item.loanId
        // Every row gets the text_lunas status in one fixed color; no field of the record changes
        // it.
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_loan_status).text =
            holder.itemView.resources.getString(R.string.text_lunas)
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_loan_status)
            .setTextColor(Color.parseColor("#3DC057"))

        // The comparison is case-sensitive: only exactly WCL gives NIMBUS CAPITAL, so for example
        // wcl or any other value shows NIMBUS PAYLATER.
        if (item.facilityType.equals("WCL", ignoreCase = false)) {
            holder.itemView.findViewById<AppCompatTextView>(R.id.textFacilityType).text =
                "NIMBUS CAPITAL"
        } else {
            holder.itemView.findViewById<AppCompatTextView>(R.id.textFacilityType).text =
                "NIMBUS PAYLATER"
        }
        holder.itemView.findViewById<AppCompatTextView>(R.id.textDeliveryDate).text =
            DateFormatter.formatDate(item.deliveryDate)
        holder.itemView.findViewById<AppCompatTextView>(R.id.textLoanAmount).text =
            item.amountToFinance?.toDouble().formattedRupiah
        holder.itemView.findViewById<AppCompatTextView>(R.id.textTenor).text = item.tenor
        // These sections are hidden on every bind whatever the record holds, while the amount and
        // repayment history sections below are always shown.
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_payment_is_past_due).visibility =
            View.GONE
        holder.itemView.findViewById<LinearLayout>(R.id.ll_late_payment).visibility = View.GONE
        holder.itemView.findViewById<LinearLayout>(R.id.ll_discount).visibility = View.GONE
        holder.itemView.findViewById<AppCompatButton>(R.id.button_loan_doc).visibility =
            View.GONE
        holder.itemView.findViewById<LinearLayout>(R.id.ll_loan_amount_info).visibility =
            View.GONE
        holder.itemView.findViewById<View>(R.id.view_grey_line_loan_info).visibility =
            View.GONE
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_trx_date).visibility =
            View.VISIBLE
        // The transaction date view is always made visible; its text is the paid date, or empty
        // when no paid date exists.
        if (item.paidDate != null) {
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_trx_date).text =
                DateFormatter.formatDate(item.paidDate)
        } else {
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_trx_date).text = ""
        }
        // Both branches set visibility, so a recycled row that showed a date for an earlier record
        // does not keep it for a record without one.
        if (item.repaymentDateExpected != null) {
            holder.itemView.findViewById<LinearLayout>(R.id.tempoDateLayout).visibility =
                View.VISIBLE
            holder.itemView.findViewById<AppCompatTextView>(R.id.textRepaymentDateExpected).text =
                DateFormatter.formatDate(item.repaymentDateExpected)
        } else {
            holder.itemView.findViewById<LinearLayout>(R.id.tempoDateLayout).visibility =
                View.GONE
        }
        holder.itemView.findViewById<AppCompatTextView>(R.id.textAmountToFinance).text =
            item.loanAmount?.toDouble().formattedRupiah
        holder.itemView.findViewById<LinearLayout>(R.id.amountLayout).visibility = View.VISIBLE
        holder.itemView.findViewById<LinearLayout>(R.id.ll_repayment_history).visibility =
            View.VISIBLE

        val tenorValue = item.tenor
        // The tenor row hides when tenor is null or empty, even though its text was already set
        // above; setting both states again keeps recycled rows correct.
        if (tenorValue.isNullOrEmpty()) {
            holder.itemView.findViewById<LinearLayout>(R.id.ll_tenor).visibility = View.GONE
        } else {
            holder.itemView.findViewById<LinearLayout>(R.id.ll_tenor).visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int = loans.size

    class LoanViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
