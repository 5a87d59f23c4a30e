/*
 * Receives each combined boolean and launches TempoCloudSubmissionActivity through RouteLauncher
 * on the AWAN_TEMPO_INFO route. It passes the value as is_eligible_for_kyc_tier, KYC_STEP fixed at
 * 4, and the onboarding status. Each emission launches the screen again.
 */
package app.home.handlers

import android.content.Context
import com.teltatix.app.stilib.ui.activity.kyc.tandc.TempoCloudSubmissionActivity
import app.navigation.KycRoute
import app.navigation.NavigableRoute.RouteLauncher
import kotlinx.coroutines.flow.FlowCollector

// Opens the tempo info screen with the combined KYC tier eligibility
class TorvaRexCollector(private val context: Context, private val onboardStatus: String) : FlowCollector<Boolean> {
 override suspend fun emit(value: Boolean) {
 val route = KycRoute.AWAN_TEMPO_INFO
 RouteLauncher.launch(
 TempoCloudSubmissionActivity::class.java, route, context,
 kotlin.Pair("is_eligible_for_kyc_tier", value),
 kotlin.Pair("KYC_STEP", 4),
 kotlin.Pair("ON_BOARD_STATUS", onboardStatus)
 )
 }
}
