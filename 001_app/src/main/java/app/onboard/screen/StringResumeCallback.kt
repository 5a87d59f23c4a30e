/*
 * Resumes a suspended coroutine with the ad ID from AdIdProvider, mapping null to an empty string;
 * onAdId must fire only once.
 */
package app.onboard.screen

import advertising.AdIdProvider
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class StringResumeCallback(private val continuation: CancellableContinuation<String>) : AdIdProvider.AdIdCallback {

    override fun onAdId(adId: String?) {
        val result = adId ?: ""
        continuation.resume(result)
    }
}
