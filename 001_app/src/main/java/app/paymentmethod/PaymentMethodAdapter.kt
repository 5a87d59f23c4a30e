package app.paymentmethod

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.valtevan.coupon.ItemClickListener
import com.bumptech.glide.Glide
import com.teltatix.app.R
import com.teltatix.app.stilib.data.model.response.PaymentMethodResponse

/**
 * The banks a bill can be paid to, each with its account number and a copy action; a method
 * without an account number shows [fallbackText] instead.
 */
class PaymentMethodAdapter(private val context: Context) : RecyclerView.Adapter<PaymentMethodAdapter.PaymentMethodViewHolder>() {

    val items: MutableList<PaymentMethodResponse.Data> = mutableListOf()
    var fallbackText: String? = null

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodViewHolder =
        PaymentMethodViewHolder(LayoutInflater.from(context).inflate(R.layout.item_payment_method, parent, false))

    override fun onBindViewHolder(holder: PaymentMethodViewHolder, position: Int) {
        val method = items[position]
        holder.itemView.findViewById<TextView>(R.id.text_bank_name).text = method.bankName
        holder.itemView.findViewById<TextView>(R.id.text_account_number).text = method.accountNumber ?: fallbackText
        Glide.with(context).load(method.logo).into(holder.itemView.findViewById<ImageView>(R.id.bank_icon))
        holder.itemView.findViewById<View>(R.id.text_copy).setOnClickListener(ItemClickListener(holder, method, 1))
    }

    class PaymentMethodViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
