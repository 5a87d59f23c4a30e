/*
 * Copies SKU lookup metadata into the activity's order status, adapter flags and quantity triple,
 * then shows the bottom bar's item count, quantity and formatted subtotal. Null metadata gives
 * zero counts, stock tracking off and an empty supplier name. The bar's final visibility follows
 * the item count. The continue button is enabled only when finalCount is positive, and the
 * next-page progress bar is always hidden.
 */
package app.addtocart

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.ProgressBar
import com.teltatix.app.R
import com.teltatix.app.home.cart.ordering.add_to_cart.AddToCartV2Activity
import com.teltatix.app.network.model.response.SkuItemByNameResponse
import utils.PriceFormatter

internal class SkuBottomBarUpdater(
    private val activity: AddToCartV2Activity
) : (SkuItemByNameResponse.Metadata?) -> Unit {
    override fun invoke(metadata: SkuItemByNameResponse.Metadata?) {
        activity.orderStatus = metadata?.finalCount ?: 0
        activity.adapter.stockTracked = metadata?.imsEnabled ?: false
        activity.adapter.supplierName = metadata?.merchantCategoryName ?: ""
        val clBottom: ConstraintLayout =
            activity.findViewById(R.id.cl_bottom)
        // This quantity-based visibility is overwritten by the numberOfSku check below.
        if ((metadata?.quantityCount ?: 0) > 0) {
            clBottom.visibility = View.VISIBLE
        } else {
            clBottom.visibility = View.GONE
        }

        // copy is called with positional arguments, so first, second and third become finalCount,
        // quantityCount and requestedQuantityTotalPrice, and any of them may be null.
        activity.quantityTriple = activity.quantityTriple.copy(
            metadata?.finalCount,
            metadata?.quantityCount,
            metadata?.requestedQuantityTotalPrice
        )

        val (numberOfSku, totalQuantity, subTotal) = activity.quantityTriple

        activity.findViewById<AppCompatTextView>(R.id.tv_number_of_items).text =
            "${numberOfSku}"

        activity.findViewById<AppCompatTextView>(R.id.tv_number_of_quantity).text =
            "$totalQuantity"
        activity.findViewById<AppCompatTextView>(R.id.tv_total_estimated_price).text =
            PriceFormatter.format(subTotal)

        val clBottom2: ConstraintLayout =
            activity.findViewById(R.id.cl_bottom)
        // For example, finalCount 0 with quantityCount 4 is shown by the check above but hidden
        // here.
        if ((numberOfSku ?: 0) > 0) {
            clBottom2.visibility = View.VISIBLE
        } else {
            clBottom2.visibility = View.GONE
        }

        activity.findViewById<ProgressBar>(R.id.progress_next_page).visibility = View.GONE
        activity.findViewById<AppCompatButton>(R.id.button_continue).isEnabled =
            (metadata?.finalCount ?: 0) > 0

    }
}
