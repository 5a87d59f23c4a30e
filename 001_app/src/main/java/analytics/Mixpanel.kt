package analytics

import android.content.Context
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.teltatix.app.BuildConfig

/** Runs [block] on the app's Mixpanel instance. */
fun Context.mixpanel(block: MixpanelAPI.() -> Unit) {
    MixpanelAPI.getInstance(this, BuildConfig.MIXPANEL_TOKEN, true).block()
}
