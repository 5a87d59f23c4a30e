package payments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.format.CurrencyFormatter
import com.bumptech.glide.Glide
import com.teltatix.app.R
import com.teltatix.app.home.loan.payment.PopUpAlertDeletePaymentRequest
import com.teltatix.app.network.model.response.PaymentBridaBexResponse

/**
 * One row per pending payment request: tapping it opens the payment, its delete button asks
 * through PopUpAlertDeletePaymentRequest before the request is cancelled.
 */
class PaymentAdapter(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val listener: PaymentItemListener
) : RecyclerView.Adapter<PaymentAdapter.PaymentViewHolder>() {

    val items: MutableList<PaymentBridaBexResponse.PaymentData> = mutableListOf()

    interface PaymentItemListener {
        fun navigateToPayment(data: PaymentBridaBexResponse.PaymentData)
        fun onCancelRequest(requestId: String, reason: String)
    }

    class PaymentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PaymentViewHolder(LayoutInflater.from(context).inflate(R.layout.item_payment_request, parent, false))

    override fun onBindViewHolder(holder: PaymentViewHolder, position: Int) {
        val data = items[position]
        with(holder.itemView) {
            findViewById<TextView>(R.id.text_bank_name).text = data.bankName
            findViewById<TextView>(R.id.text_account_number).text = data.accountNumber
            findViewById<TextView>(R.id.text_amount).text = CurrencyFormatter.formatAsRupiah(data.amount)
            Glide.with(context).load(data.logo).into(findViewById<ImageView>(R.id.image_bank_logo))
            setOnClickListener { listener.navigateToPayment(data) }
            findViewById<View>(R.id.button_delete_request).setOnClickListener {
                PopUpAlertDeletePaymentRequest.listener = object : PopUpAlertDeletePaymentRequest.DeleteConfirmListener {
                    override fun onDeleteConfirmed() = listener.onCancelRequest(data.id ?: "", CANCELLED)
                }
                PopUpAlertDeletePaymentRequest().showDialog(fragmentManager)
            }
        }
    }

    companion object {
        const val CANCELLED = "CANCELLED"
    }
}
