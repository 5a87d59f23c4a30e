/*
 * Holds one shared, row-scoped button content lambda that shows the text OK.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object OkButtonComposables {
    val okButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = "OK")
    }
}
