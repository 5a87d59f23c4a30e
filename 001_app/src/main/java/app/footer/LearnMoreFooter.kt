package app.footer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.teltatix.app.R

/**
 * The "more information" link at the foot of the credit-line card; a tap hands its text to onClick.
 */
object LearnMoreFooter {
    @Composable
    fun showFooter(modifier: Modifier = Modifier, onClick: (String) -> Unit) {
        val text = stringResource(R.string.kyc_view_more_information)
        Text(
            text = text,
            modifier = modifier
                .clickable { onClick(text) }
                .padding(top = 8.dp)
                .testTag("learnMoreText"),
            color = MaterialTheme.colors.primary,
            style = MaterialTheme.typography.body2
        )
    }
}
