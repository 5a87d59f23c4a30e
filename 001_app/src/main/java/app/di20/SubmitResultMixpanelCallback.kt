package app.di20

import com.teltatix.app.BuildConfig
import com.mixpanel.android.mpmetrics.MixpanelAPI

class SubmitResultMixpanelCallback(private val callback: MixpanelAPI.() -> Unit,
                                   private val activity: BaseActivity2): (Boolean) -> Unit {

    override fun invoke(done: Boolean) {
        // Only a true result passes the activity's Mixpanel instance to the callback; false does
        // nothing.
        if (done) {
            val mixpanelApi = MixpanelAPI.getInstance(activity, BuildConfig.MIXPANEL_TOKEN, true)
            callback(mixpanelApi)
        }
    }

}
