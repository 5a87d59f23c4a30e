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
        // Only a first launch is tracked; later launches send no event.
        if (!isFirstLaunch) return

        val senderCreate = MixpanelAPI.getInstance(deps.context, BuildConfig.MIXPANEL_TOKEN, true)

        val properties = JSONObject()

        val type = JSONArray()
        type.put("common")
        properties.put("journey", type)

        val context = deps.context
        // Filled in by the callback handed to countAppOpen
        val appOpenCount = Ref.IntRef()
        // The Hilt entry point is looked up from the application context, whatever context was
        // injected.
        val appContext: Context =
            if (context is Application) context else context.applicationContext
        val photoInterface =
            EntryPointAccessors.fromApplication(appContext, StorePhotoEntryPoint::class.java)
        val repository = photoInterface.getPhotoRepository()
        // countAppOpen fills appOpenCount through the callback; line 48 reads it straight after,
        // so only a synchronous update is sent, otherwise 0.
        repository.mixPanel(null, AppOpenCounter(context, appOpenCount))
        properties.put("#_of_app_open", appOpenCount.element)
        properties.put("gaid", deps.preferences.getGaId())
        senderCreate.identify(deps.preferences.getLoginMerchantId())

        // Identify runs before track so the event goes under the merchant id; flush sends it at
        // once.
        senderCreate.track("App Open", properties)
        senderCreate.flush()
    }

}
