/*
 * Shows the item-type count and the total quantity from a Pair given as data, printing null as 0.
 * The continue button is enabled only when the quantity is above zero. For example, (3, null)
 * shows 3 and 0 and disables the button.
 */
package app.cart.ordering

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView

import com.teltatix.app.R
import com.teltatix.app.home.merchant_sales.ordering.cart.MerchantAddToCartActivity

class OrderSummaryListener(private val activity: MerchantAddToCartActivity) : (Any?) -> Unit{
    override fun invoke(data: Any?) {
        val orderSummary = data as Pair<Int?, Int?>

        val textNumberOfItems = activity.findCachedViewById(R.id.tv_number_of_items) as AppCompatTextView
        textNumberOfItems.text = "Tipe barang: ${orderSummary.first ?: 0}"

        val textNumberOfQty = activity.findCachedViewById(R.id.tv_number_of_qty) as AppCompatTextView
        textNumberOfQty.text = "Jumlah Barang: ${orderSummary.second ?: 0}"

        val btnContinue = activity.findCachedViewById(R.id.button_continue) as AppCompatButton
        btnContinue.isEnabled = (orderSummary.second ?: 0) > 0
    }
}
