package com.teltatix.app.stilib.ui.fragment.kyc.tier.submission

import androidx.activity.OnBackPressedCallback

/**
 * Enabled from construction, it consumes each back press and does nothing, so back navigation is
 * blocked while it is registered.
 */
class NoOpBackPressedCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Do nothing
        }
    }
