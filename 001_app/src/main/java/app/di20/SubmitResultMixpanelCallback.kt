package app.di20

import com.teltatix.app.home.cart.add_item_product.submitresult.SubmitResultItemProductActivity
import fv.f_2

class SubmitResultMixpanelCallback(private val callback: SubmitResultItemProductActivity.MixpanelFlushBlock,
                                   private val activity: BaseActivity2): (Boolean) -> Unit {

    override fun invoke(done: Boolean) {
        // Only a true result passes the value of f_2.e(activity) to the callback; false does
        // nothing.
        if (done) {
            val mixpanelApi = f_2.e(activity)
            callback(mixpanelApi)
        }
    }

}
