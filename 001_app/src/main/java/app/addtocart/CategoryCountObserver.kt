package app.addtocart

import android.widget.TextView
import com.teltatix.app.R
import com.teltatix.app.home.cart.ordering.add_to_cart.AddToCartV2Activity

/**
 * Keeps the supplier's category total and shows it while no category is checked.
 */
class CategoryCountObserver(private val activity: AddToCartV2Activity) : (Int) -> Unit {
    override fun invoke(count: Int) {
        activity.totalCategoryCount = count
        if (activity.categories?.none { it.isChecked == true } != false) {
            activity.findViewById<TextView>(R.id.tvCategoryCount).text = count.toString()
        }
    }
}
