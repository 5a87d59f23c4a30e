/*
 * Lays out the onboarding screen at full size on the palette's screen background. Its optional
 * location permission request goes to an OnboardPermissionHandler bound to the given activity.
 */
package com.teltatix.app.onboarding.presentation.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.onboard.screen.OnboardScreen
import app.ui.theme.ColorPalette

@Composable
internal fun OnboardContent(activity: OnboardActivity) {

    OnboardScreen(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorPalette.screenBackground),
        askLocationNonMandatoryPermission = OnboardPermissionHandler(activity)
    )
}
