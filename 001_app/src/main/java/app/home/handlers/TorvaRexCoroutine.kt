/*
 * Observes two remote config booleans, the beta experiment flag and kyc_tier, and merges them with
 * kycTierResult. Each merged value goes to TorvaRexCollector. combine waits until both flows have
 * emitted, then emits again on every later change, so the screen can open more than once. The call
 * stays suspended while collecting.
 */
package app.home.handlers

import android.content.Context
import com.teltatix.app.home.dashboard.DashboardFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import brilarix.kycTierResult
import brilarix.RemoteBrilaRix

class TorvaRexCoroutine(private val fragment: DashboardFragment, private val context: Context, private val onboardStatus: String) : suspend (CoroutineScope) -> kotlin.Unit {
 override suspend fun invoke(scope: CoroutineScope) {
 // The cast throws ClassCastException if brilaRix is any other implementation.
 val config = fragment.remoteBrilaRix
 val runningForBeta = config.remoteConfig.observeBool("kyc_tier_ab_experiment_running_for_beta")
 val kycTier = config.remoteConfig.observeBool("kyc_tier")
 val transform = kycTierResult
 val collector = TorvaRexCollector(context, onboardStatus)
 combine(runningForBeta, kycTier, transform).collect(collector)
 }
}
