/*
 * Hosts a one-destination navigation graph that shows the KYC cloud tempo sheet. It passes through
 * the external route, the apply value, the title resource, the enabled flag and the back action.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.bridabex.KycCloudTempoSheet

@Composable
fun showKycNavGraph(
    kycExternalRoute: KycExternalRoute,
    enabled: Boolean,
    isAbleToApply: String,
    titleRes: Int,
    navController: NavHostController = rememberNavController(),
    initialRoute: String = NavigableRoute.RouteBuilder.buildRoute(KycRoute.AWAN_TEMPO_INFO),
    onBackAction: () -> Unit = NoOpAction
) {
    NavHost(navController, initialRoute) {
        // Built with the same builder as the default start route, so the two strings match; any
        // custom initialRoute must equal this string to reach the sheet.
        composable(NavigableRoute.RouteBuilder.buildRoute(KycRoute.AWAN_TEMPO_INFO)) {
            KycCloudTempoSheet(
                kycExternalRoute,
                isAbleToApply,
                titleRes,
                enabled = enabled,
                onBackAction = onBackAction
            )
        }
    }
}
