package app.di20

import com.teltatix.app.digitalsignature.DigitalSignatureActivity
import fv.f_2

class DigitalSignatureMixpanelCallback(private val callback: DigitalSignatureActivity.MixpanelBlock,
                                       private val activity: BaseViewModelActivity<BasePresenter<*>>
): (Boolean) -> Unit {

    override fun invoke(done: Boolean) {
        // Only a true result passes the value of f_2.e(activity) to the callback; false does
        // nothing.
        if (done) {
            val mixpanelApi = f_2.e(activity)
            callback(mixpanelApi)
        }
    }

}
