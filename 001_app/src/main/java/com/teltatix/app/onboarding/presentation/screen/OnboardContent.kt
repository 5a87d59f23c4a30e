package com.teltatix.app.onboarding.presentation.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import permission.PermissionScreen
import app.ui.theme.ColorPalette

@Composable
internal fun OnboardContent(activity: OnboardActivity) {

    // A new handler is built on each recomposition. It holds only the activity reference.
    PermissionScreen(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorPalette.screenBackground),
        onRequestPermission = OnboardPermissionHandler(activity)
    )
}
