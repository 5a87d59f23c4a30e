package app.customers.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.teltatix.app.R
import com.teltatix.app.network.model.response.CustomersResponse

/**
 * Lists customers as store name with the owner's name, plus a phone number, each row with a choose
 * button.
 */
class CustomersAdapter(
    private val context: Context,
    val listener: CustomerSelectionListener
) : RecyclerView.Adapter<CustomersAdapter.CustomerViewHolder>() {
    /**
     * Starts empty. Assigning a new list does not refresh the rows; getItemCount reads it
     * directly.
     */
    var customers = listOf<CustomersResponse.Data>()
    inner class CustomerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * onCreateViewHolder
     *
     * Inflates and returns a new [CustomerViewHolder] instance.
     *
     * @param parent The parent view group that the [CustomerViewHolder] will be attached to.
     * @param viewType An integer ID for the view type.
     *
     * @return A new [CustomerViewHolder] instance.
     *
     * @see CustomerViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomerViewHolder {
        return CustomerViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.row_merchants_list, parent, false)
        )
    }
    /**
     * onBindViewHolder
     *
     * This method binds the data from the given [customer] to the [holder] view.
     * The name of the merchant and the owner's name are concatenated and displayed in the
     * [R.id.tv_merchant_name_owner_name] TextView of the [holder] view.
     * The phone number of the merchant is displayed in the [R.id.tv_phone_number] TextView.
     * The [R.id.btn_chose] Button is set to call the [CustomerDataClickListener] when clicked,
     * passing the [customer] data as an argument.
     */
    override fun onBindViewHolder(holder: CustomerViewHolder, position: Int) {
        val customer = customers[position]
        // Null names become empty text, so a store "Toko" with no owner name shows as "Toko ()".
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_merchant_name_owner_name).text =
            StringBuilder().append(customer.storeName ?: "").append(" (").append(customer.name ?: "")
                .append(')').toString()
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_phone_number).text =
            customer.phoneNumber
        // A new listener is attached on every bind, so a recycled row always reports the customer
        // it currently shows.
        holder.itemView.findViewById<AppCompatButton>(R.id.btn_chose)
            .setOnClickListener(CustomerDataClickListener(this, customer))
    }

    /**
     * getItemCount
     *
     * Returns the number of items in the [customers] list.
     *
     * @return The number of items in the [customers] list.
     */
    override fun getItemCount(): Int {
        return customers.size
    }

    /**
     * CustomerSelectionListener
     *
     * An interface that defines a callback for when a customer is selected.
     *
     * The [onCustomerSelected] method is called when a customer is selected, and it
     * takes in a [CustomersResponse.Data] instance representing the selected customer.
     */
    interface CustomerSelectionListener {
        /**
         * Called with the customer whose row's choose button was tapped.
         */
        fun onCustomerSelected(customer: CustomersResponse.Data)
    }
}
