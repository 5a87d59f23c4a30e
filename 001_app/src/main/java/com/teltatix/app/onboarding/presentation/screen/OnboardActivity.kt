/*
 * Hosts the onboarding flow. On creation it sets Compose content that wraps OnboardContent in the
 * themed surface, and passes itself in so the screen can reach the activity's location permission
 * request.
 */
package com.teltatix.app.onboarding.presentation.screen

import android.os.Bundle
import androidx.activity.compose.setContent
import app.onboard.screen.OnboardManagedActivity
import app.ui.theme.ThemedSurface
import app.di20.BasePresenter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnboardActivity : OnboardManagedActivity<BasePresenter<*>>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ThemedSurface {
                OnboardContent(activity = this@OnboardActivity)
            }
        }
    }
}
