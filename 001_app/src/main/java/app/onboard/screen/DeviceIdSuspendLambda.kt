package app.onboard.screen

import android.content.Context
import advertising.AdIdProvider
import com.teltatix.app.onboarding.presentation.screen.OnboardViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/** Fetches the advertising id in the view model's scope. */
internal fun OnboardViewModel.launchInScope(context: Context) = viewModelScope.launch { fetchDeviceId(context) }

internal suspend fun OnboardViewModel.fetchDeviceId(context: Context) {
    val adID = suspendCancellableCoroutine<String> { cont ->
        AdIdProvider(context).fetchAdId(StringResumeCallback(cont))
    }

    // updateInstallSource reads deviceId back as device_id, so this value feeds that request.
    deviceId.value = adID
    preferences.saveDeviceId(adID)

}
