/*
 * Holds two fixed composable slot lambdas, one that emits nothing and one that shows a "see
 * details" label, each built once and shared by every caller.
 */
package com.teltatix.app.home.dashboard.compose.lineofcredit

import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.res.stringResource
import com.teltatix.app.R

object LineOfCreditBackgroundSingletons {
    /**
     * A column-scoped slot for callers that must supply content but want nothing shown.
     */
    val emptyContent: @Composable ColumnScope.() -> Unit = {
        // Empty content slot
    }

    /**
     * A row-scoped label in labelMedium.
     */
    val seeDetailsLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.see_details),
            style = MaterialTheme.typography.labelMedium
        )
    }
}
