/*
 * Sends a Mixpanel "App Open" event, only on first launch. It builds a JSON property object
 * holding a one-element journey array, the open count filled in through an AppOpenCounter
 * callback, and the stored GAID. It then identifies the user by the stored login merchant id
 * before it tracks and flushes the event.
 */
package advertising2

import android.app.Application
import android.content.Context
import app.lambdas.AppOpenCounter
import app.lambdas.StorePhotoEntryPoint
import dagger.hilt.android.EntryPointAccessors
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONObject
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.teltatix.app.BuildConfig

internal class AppOpenTracker(
    private val deps: AnalyticsDeps
) : (Boolean) -> Unit {

    override fun invoke(isFirstLaunch: Boolean) {
        // Any later launch returns here and sends nothing.
        if (!isFirstLaunch) return

        val mixpanel = MixpanelAPI.getInstance(deps.context, BuildConfig.MIXPANEL_TOKEN, true)

        val properties = JSONObject()

        val type = JSONArray()
        type.put("common")
        properties.put("journey", type)

        val context = deps.context
        // Filled in by the AppOpenCounter handed to mixPanel
        val appOpenCount = Ref.IntRef()
        // Hilt entry points are resolved from the Application, so any other context is converted
        // to its application context first.
        val appContext: Context =
            if (context is Application) context else context.applicationContext
        val entryPoint =
            EntryPointAccessors.fromApplication(appContext, StorePhotoEntryPoint::class.java)
        val featureFlag = entryPoint.getFeatureFlagConfig()
        // AppOpenCounter fills appOpenCount through the callback; the next line reads it straight
        // after, so only a synchronous update is sent, otherwise 0.
        featureFlag.mixPanel(null, AppOpenCounter(context, appOpenCount))
        properties.put("#_of_app_open", appOpenCount.element)
        properties.put("gaid", deps.preferences.getGaId())
        // identify runs before track so that the event is attributed to this merchant id.
        mixpanel.identify(deps.preferences.getLoginMerchantId())

        mixpanel.track("App Open", properties)
        // flush sends the queued event now rather than waiting for Mixpanel's next batch upload.
        mixpanel.flush()
    }

}
