/*
 * Keeps composable content lambdas in a singleton object, so each lambda is created once and
 * reused wherever a slot needs it.
 */
package app.loan.confirmation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.teltatix.app.R

/**
 * LoanComposables
 * Composable content lambdas used by the loan confirmation screen.
 */
object LoanComposables {

    /**
     * RowScope slot content that shows the localized pay label.
     */
    val payButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.pay_with_awan_tempo),
        )
    }

    /**
     * Renders nothing, for ColumnScope slots that require content.
     */
    val placeholderContent: @Composable ColumnScope.() -> Unit = {
    }

    private val outerContentLambda: @Composable () -> Unit = {
        LoanConfirmationContent()
    }
}
