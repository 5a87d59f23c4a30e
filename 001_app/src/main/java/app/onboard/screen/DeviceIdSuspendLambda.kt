package app.onboard.screen

import android.content.Context
import advertising.AdIdProvider
import com.teltatix.app.onboarding.presentation.screen.OnboardViewModel
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun OnboardViewModel.fetchDeviceId(context: Context) {
    val adID = suspendCancellableCoroutine<String> { cont ->
        AdIdProvider(context).fetchAdId(StringResumeCallback(cont))
    }

    // updateInstallSource reads errorMessage back as device_id, so this value feeds that request.
    errorMessage.value = adID
    preferences.saveDeviceId(adID)

}
