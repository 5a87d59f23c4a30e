package com.teltatix.app.postempo.presentation.screen.loan

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.teltatix.app.R
import z.e_2
import z.x_2

/**
 * Composable lambdas shared by the loan confirmation screen.
 */
object ComposableSingletons {

    /**
     * Held as vals on an object, so each lambda is created once and every recomposition passes the
     * same instance to the composables that use it.
     */
    object LoanConfirmationScreenKt {
        /** Label of the primary pay button. */
        val payButtonLabel: @Composable x_2.() -> Unit = {
            Text(text = stringResource(R.string.pay_with_awan_tempo))
        }

        /** Empty slot content. */
        val placeholderContent: @Composable e_2.() -> Unit = {
        }

        /** The loan confirmation screen with all default arguments. */
        val defaultScreenContent: @Composable () -> Unit = {
            LoanConfirmationScreen()
        }
    }
}
