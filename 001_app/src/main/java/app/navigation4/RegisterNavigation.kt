package app.navigation4

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import form.FormJob
import app.network.url.UrlTemplates

/**
 * NavHost for the register flow. Its single destination is [AlarmCanceller.REGISTER],
 * which renders [FormJob].
 */
@Composable
fun RegisterScreen(
    registerExternalRoute: ResponseCallback,
    modifier: Modifier = Modifier,
    navController: NavHostController = rememberNavController(),
    startDestination: String = UrlTemplates.buildUrl(AlarmCanceller.REGISTER),
    onDone: () -> Unit = {},
) {
    // The modifier is applied to the destination content, not to the NavHost.
    NavHost(
        navController = navController,
        startDestination = startDestination,
    ) {
        // The route is built exactly like the default startDestination. A caller passing a
        // different start route gets no matching destination.
        composable(
            UrlTemplates.buildUrl(AlarmCanceller.REGISTER)
        ) {
            // onDone is forwarded unchanged, and its default does nothing.
            FormJob(
                registerExternalRoute,
                modifier,
                onDone = onDone,
            )
        }
    }
}
