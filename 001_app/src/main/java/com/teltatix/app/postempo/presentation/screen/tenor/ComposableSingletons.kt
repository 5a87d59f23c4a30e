package com.teltatix.app.postempo.presentation.screen.tenor

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.teltatix.app.R
import z.x_2

/**
 * Composable lambdas shared by the tenor selection screen.
 */
object ComposableSingletons {

    /** Button labels of the tenor selection screen. */
    object TenorSelectionScreenKt {
        /**
         * Object-level vals, so each label lambda is built once and the same instance is reused on
         * every recomposition.
         */
        val continueButtonLabel: @Composable x_2.() -> Unit = {
            Text(text = stringResource(R.string.continue_transaction))
        }
        val cancelButtonLabel: @Composable x_2.() -> Unit = {
            Text(text = stringResource(R.string.cancel_transaction))
        }
    }
}
