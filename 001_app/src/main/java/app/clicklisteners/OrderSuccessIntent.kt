package app.clicklisteners

import android.content.Context
import android.content.Intent
import com.teltatix.app.home.cart.add_item_product.submitresult.SubmitResultItemProductActivity
import utils.PriceFormatter

/**
 * The result screen of a placed order, with the extras it reads and the BridaBex state the
 * checkout knew when the order went out.
 */
fun PriceFormatter.orderSuccessIntent(
    context: Context,
    orderId: Int,
    scheduledDate: String?,
    supplierName: String?,
    isOnboardingEligible: Boolean?,
    hasLineOfCredit: Boolean?,
    isMinKycPassed: Boolean?,
    minKycEligible: Boolean?
): Intent = Intent(context, SubmitResultItemProductActivity::class.java)
    .putExtra("is_success", true)
    .putExtra("orderId", orderId)
    .putExtra("scheduledDate", scheduledDate)
    .putExtra("supplierName", supplierName)
    .putExtra("isOnboardingEligible", isOnboardingEligible == true)
    .putExtra("hasLineOfCredit", hasLineOfCredit == true)
    .putExtra("isMinKycPassed", isMinKycPassed == true)
    .putExtra("minKycEligible", minKycEligible == true)
