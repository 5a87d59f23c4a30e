package com.teltatix.app.home.dashboard.compose.lineofcredit

import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.res.stringResource
import com.teltatix.app.R

object `ComposableSingletons$LineOfCreditBackgroundKt` {
    @JvmField
    val `lambda-1`: ComposableLambda = composableLambdaInstance(260977883, false, @Composable { _: ColumnScope ->
        // Empty content slot
        Unit
    })

    /**
     * The RowScope receiver goes unused, so the enclosing Row alone decides where this label sits.
     */
    @JvmField
    val `lambda-2`: ComposableLambda = composableLambdaInstance(-1435451826, false, @Composable { _: RowScope ->
        Text(
            text = stringResource(id = R.string.see_details),
            style = MaterialTheme.typography.labelMedium
        )
        Unit
    })
}
