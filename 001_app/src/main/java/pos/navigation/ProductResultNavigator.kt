/*
 * Opens the product submit-result screen from the pos tempo activity. The order id and success
 * flag are always passed, while the date and supplier name are passed only when given.
 */
package pos.navigation

import android.content.Intent
import app.loan.navigation.PosTempoCallback
import com.teltatix.app.stilib.presentation.activity.postempo.PosTempoActivity
import com.teltatix.app.stilib.presentation.activity.postempo.SubmitResultItemProductActivity

class ProductResultNavigator : PosTempoCallback {

    override fun openPosTempo(
        orderId: Int,
        activity: PosTempoActivity,
        date: String?,
        supplierName: String?,
        isSuccess: Boolean
    ) {
        val intent = Intent(activity, SubmitResultItemProductActivity::class.java)
        intent.putExtra("orderId", orderId)
        // A null date or supplier leaves the extra absent, so the receiving screen sees its own
        // default.
        date?.let { intent.putExtra("scheduledDate", it) }
        supplierName?.let { intent.putExtra("supplierName", it) }
        intent.putExtra("is_success", isSuccess)
        activity.startActivity(intent)
    }
}
