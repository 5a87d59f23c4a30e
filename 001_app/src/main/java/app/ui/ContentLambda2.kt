/*
 * Wraps a SnackbarHostState in a composable lambda that shows its SnackbarHost.
 */
package app.ui

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

fun ContentLambda2(nestedGraphs: SnackbarHostState): @Composable () -> Unit = {
    SnackbarHost(nestedGraphs)
}
