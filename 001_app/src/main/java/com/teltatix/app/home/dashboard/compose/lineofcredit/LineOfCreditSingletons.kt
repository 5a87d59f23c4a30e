/*
 * Holds composable lambdas for the line-of-credit screen, each built once by
 * composableLambdaInstance and exposed through @JvmField as a plain static field. One shows the
 * loan-in-progress message with padding and a test tag, and the other shows the "apply now" label
 * for a row. A third lambda is built in init.
 */
package com.teltatix.app.home.dashboard.compose.lineofcredit

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import com.teltatix.app.R

object `ComposableSingletons$LineOfCreditKt` {
    @JvmField
    val `lambda-2`: ComposableLambda = composableLambdaInstance(-259160148, false, @Composable {
        // The testTag lets UI tests find this text by the tag "kycInProcessText".
        Text(
            text = stringResource(id = R.string.your_loan_application_is_in_progress_by_teltatix),
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                    vertical = 24.dp
                )
                .testTag("kycInProcessText")
        )
        // The explicit Unit makes the lambda's result type Unit.
        Unit
    })

    @JvmField
    val `lambda-3`: ComposableLambda = composableLambdaInstance(2019245906, false, @Composable { _: RowScope ->
        Text(
            text = stringResource(id = R.string.text_button_apply_now),
            modifier = Modifier
                .padding(vertical = 4.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelLarge
        )
        Unit
    })

    /**
     * Object initialisation runs once, the first time the object is accessed.
     */
    init {
        // Created but not kept in a field
        composableLambdaInstance(376352379, false, @Composable {
            KycInProcessText()
            Unit
        })
    }
}
