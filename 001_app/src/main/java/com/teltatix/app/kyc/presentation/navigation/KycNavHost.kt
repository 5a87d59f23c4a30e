/*
 * Sets up a navigation host for the KYC flow with one destination, which shows BridaBexInfoScreen
 * and passes it the external route, the tier eligibility flag and the back callback. The caller
 * can supply its own controller and start route, or take the defaults.
 */
package com.teltatix.app.kyc.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.teltatix.app.core.ui.presentation.navigation.Route
import com.teltatix.app.kyc.presentation.screen.BridaBexInfoScreen
import app.navigation.KycExternalRoute

@Composable
fun KycNavHost(
    kycExternalRoute: KycExternalRoute,
    abEligibleForKycTier: Boolean,
    navController: NavHostController = rememberNavController(),
    startDestination: String = Route.RouteDeepLinks.buildRoutePattern(
        KycRoute.AWAN_TEMPO_INFO
    ),
    onBackClick: () -> Unit = {},
) {
    // A caller-supplied startDestination must equal the pattern registered below, since it is the
    // only destination in this graph.
    NavHost(navController = navController,
        startDestination = startDestination) {
        // Built with the same call and key as the default startDestination, so the defaults always
        // resolve to this screen.
        composable(Route.RouteDeepLinks.buildRoutePattern(KycRoute.AWAN_TEMPO_INFO)) {
            BridaBexInfoScreen(
                kycExternalRoute = kycExternalRoute,
                abEligibleForKycTier = abEligibleForKycTier,
                onBackClick = onBackClick
            )
        }
    }
}
