/*
 * Wraps a Material 3 Scaffold inside TempoSurface.render. One snackbar host state is given both to
 * the scaffold's snackbar slot and to the caller's content, so snackbars the content shows appear
 * in this scaffold.
 */
package app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import app.ui.TempoSurface

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun KycScaffold(
    modifier: Modifier = Modifier,
    components: @Composable (SnackbarHostState, PaddingValues) -> Unit
) {
    // remember keeps the same host state across recompositions; without it each recomposition
    // would create a new host and lose the snackbar being shown.
    val snackbarHostState = remember { SnackbarHostState() }
    TempoSurface.render(
        modifier = modifier
    ) {
        Scaffold(
            modifier = Modifier.semantics { testTagsAsResourceId = true },
            snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
            containerColor = Color.g,
            contentColor = MaterialTheme.colorScheme.f(),
            contentWindowInsets = WindowInsets(0, 0, 0, 0)
        ) {
            components(snackbarHostState, it)
        }
    }
}
