/*
 * Handles taps on the cart screen's recommended SKU strip. Both actions first log a screen event.
 * See more opens SkuRecommendationActivity through the activity's result launcher, while tapping a
 * single SKU opens ChooseUnitVariantDialog with IMS and category data taken from the
 * recommendation metadata.
 */
package app.cart.listeners

import android.content.Intent
import app.di20.BaseActivity
import com.teltatix.app.component.HorizontalSkuList
import com.teltatix.app.home.cart.ordering.add_to_cart.multi_variant.ChooseUnitVariantDialog
import com.teltatix.app.home.cart.ordering.final_cart.FinalCartActivity
import com.teltatix.app.home.cart.ordering.final_cart.recommendation.SkuRecommendationActivity
import com.teltatix.app.network.model.response.SkuItemByNameResponse.DataItem
import com.teltatix.app.network.model.response.SkuItemByNameResponse.Metadata

class RecommendedSkuClickListener(private val activity: FinalCartActivity,private val skuMetadata: Metadata?,
                                  private val supplierName: String) : HorizontalSkuList.SkuClickListener {
    override fun onSeeMoreClicked(item: DataItem?) {
        BaseActivity.trackScreenEvent(
            activity,
            "Clicked on Lihat Rekomendasi Lainnya on Cart page"
        )
        // With orderId -1 nothing is launched; only the event is logged.
        if (activity.orderId != -1) {
            val launcher = activity.resultLauncher
            val orderId = activity.orderId
            // Read from the activity's own intent; a missing extra becomes the literal string
            // "null" through toString on a nullable String.
            val supplierNameExtra = activity.intent?.getStringExtra("supplierName").toString()
            // Throws if the activity has no supplierId.
            val supplierId = activity.supplierId!!
            val intent = Intent(activity, SkuRecommendationActivity::class.java)
            intent.putExtra("orderId", orderId)
            intent.putExtra("supplierName", supplierNameExtra)
            intent.putExtra("supplierId", supplierId)
            intent.putExtra("IS_SEE_MORE_SKU", true)
            intent.putExtra("SKU_MODEL", item)
            intent.putExtra("NAVIGATE_TO_ADD_TO_CART", false)
            // The result comes back to whatever callback the activity registered for this
            // launcher.
            launcher.launch(intent)
        }
    }

    override fun onRecommendedSkuClicked(sku: DataItem) {
        BaseActivity.trackScreenEvent(activity, "Clicked on Recommended SKU on Cart Page")
        // Missing metadata falls back to IMS off and an empty category name.
        ChooseUnitVariantDialog.newInstance(
            sku,
            activity.orderId,
            skuMetadata?.imsEnabled?: false,
            skuMetadata?.merchantCategoryName ?: "",
            -1, true,
            activity.supplierId,
            supplierName
        ).show(activity.supportFragmentManager, "ChooseUnitVariantDialog")
    }
}
