/*
 * Hosts the registration flow in a Compose navigation graph that has a single destination, the
 * register screen. The caller's external route, modifier and support-sheet callback are passed
 * straight into that screen.
 */
package com.teltatix.app.auth.register.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.teltatix.app.auth.register.screen.RegisterScreen
import com.teltatix.app.core.ui.presentation.navigation.Route
import app.navigation4.RegisterExternalRoute
import com.teltatix.app.core.ui.presentation.navigation.Route.RouteDeepLinks.buildRoutePattern

@Composable
fun RegisterNavHost(
    registerExternalRoute: RegisterExternalRoute,
    modifier: Modifier = Modifier,
    navController: NavHostController = rememberNavController(),
    startDestination: String = RegisterRoute.REGISTER.buildRoutePattern(),
    openSupportBottomSheet: () -> Unit = {}
) {
    // startDestination must name a route registered in this graph. The default is built by the
    // same buildRoutePattern call as the register destination below, so the two match.
    NavHost(
        navController = navController,
        startDestination = startDestination
    ) {
        composable(
            route = RegisterRoute.REGISTER.buildRoutePattern()
        ) {
            // The modifier is applied to the screen rather than to the NavHost, so it only shapes
            // the register content.
            RegisterScreen(
                registerExternalRoute = registerExternalRoute,
                modifier = modifier,
                openSupportBottomSheet = openSupportBottomSheet
            )
        }
    }
}
