/*
 * AwanApp puts a transparent Scaffold on top of AwanBackground and passes a remembered
 * SnackbarHostState and the Scaffold's inner padding to the caller's components lambda. Content
 * insets are zero, so the components must handle any system-bar padding.
 */
package com.teltatix.app.core.ui.presentation.components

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
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun AwanApp(
    modifier: Modifier = Modifier,
    components: @Composable (SnackbarHostState, PaddingValues) -> Unit,
) {
    // remember keeps one SnackbarHostState across recompositions, so snackbars that components
    // show through it appear in this Scaffold's SnackbarHost.
    val snackbarHostState = remember { SnackbarHostState() }
    AwanBackground(modifier = modifier) {
        // The same modifier is applied both here and to AwanBackground.
        Scaffold(
            modifier = modifier.semantics {
                // Exposes test tags as resource IDs to UI tests.
                testTagsAsResourceId = true
            },
            snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
            containerColor = androidx.compose.ui.graphics.Color.Transparent,
            contentColor = MaterialTheme.colorScheme.onSurface,
            contentWindowInsets = WindowInsets(0, 0, 0, 0),
        ) { internalPadding ->
            components(snackbarHostState, internalPadding)
        }
    }
}
