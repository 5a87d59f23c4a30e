/*
 * Wraps PosTempoActivity's screen in AwanApp, passing the padding it supplies to ScreenContent and
 * ignoring its first argument.
 */
package com.teltatix.app.stilib.presentation.activity.postempo

import androidx.compose.runtime.Composable
import com.teltatix.app.core.ui.presentation.components.AwanApp

internal class ActivityContent(
    private val activity: PosTempoActivity
) {
    @Composable
    operator fun invoke() = AwanApp { _, padding ->
        ScreenContent(activity)(padding = padding)
    }
}
