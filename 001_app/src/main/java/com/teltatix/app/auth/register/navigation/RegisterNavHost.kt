package com.teltatix.app.auth.register.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.teltatix.app.auth.register.screen.RegisterScreen
import com.teltatix.app.core.ui.presentation.navigation.Route
import routes.ExternalRoute

/**
 * Only the register destination is in this graph. The default start destination is built from the
 * same route pattern, so any override must match a route registered here.
 */
@Composable
fun RegisterNavHost(
    registerExternalRoute: ExternalRoute,
    modifier: Modifier = Modifier,
    navController: NavHostController = rememberNavController(),
    startDestination: String = Route.RouteDeepLinks.buildRoutePattern(RegisterRoute.REGISTER),
    openSupportBottomSheet: () -> Unit = {}
) {
    NavHost(
        navController = navController,
        startDestination = startDestination
    ) {
        composable(
            route = Route.RouteDeepLinks.buildRoutePattern(RegisterRoute.REGISTER)
        ) {
            RegisterScreen(
                registerExternalRoute = registerExternalRoute,
                modifier = modifier,
                openSupportBottomSheet = openSupportBottomSheet
            )
        }
    }
}
