package app.credit

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Shared default for MerchantHeader's content slot; it draws nothing below the name.
 */
object MerchantHeaderLambdas {
    val merchantHeaderLambda: @Composable ColumnScope.() -> Unit = {
        // Empty lambda implementation for default content
    }
}
