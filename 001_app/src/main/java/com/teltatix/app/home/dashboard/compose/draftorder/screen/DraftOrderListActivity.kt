/*
 * Hosts the draft-order Compose screen. A back-press callback finishes the activity, and the
 * on-screen back action calls that same callback.
 */
package com.teltatix.app.home.dashboard.compose.draftorder.screen

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import app.ui.theme.ThemedSurface
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DraftOrderListActivity : Hilt_DraftOrderListActivity() {

    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering with this activity as owner ties the callback to the activity's lifecycle.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        setContent {
            ThemedSurface {
                DraftOrderListContent(activity = this@DraftOrderListActivity)
            }
        }
    }
}
