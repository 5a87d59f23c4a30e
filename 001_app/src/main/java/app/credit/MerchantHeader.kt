/*
 * Draws a full-width header whose primary-colored box stacks two layers: a 150 dp surface-colored
 * band with an end-aligned pattern image underneath, and a padded column of greeting, merchant
 * name and caller content on top. The merchant data comes from a MerchantState that
 * rememberMerchantState keeps with rememberSaveable. It survives recomposition, and because
 * MerchantState is Parcelable it also survives activity recreation. When no content is passed, the
 * empty lambda from MerchantHeaderLambdas adds nothing below the name, and awanPoints is held in
 * the state but not drawn here.
 */
package app.credit

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import com.teltatix.app.R

/**
 * Renders the merchant header with a greeting, the merchant name and custom content.
 *
 * @param modifier Modifier applied to the outer container
 * @param merchantState The merchant data shown in the header
 * @param content Extra content placed below the merchant name
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun MerchantHeader(
    modifier: Modifier = Modifier,
    merchantState: MerchantState = rememberMerchantState("Sample Shop", "0"),
    content: @Composable ColumnScope.() -> Unit = MerchantHeaderLambdas.merchantHeaderLambda
) {
    // Box draws its children in order, so the band is painted first and the column is laid over it
    // from the top-start corner. Setting testTagsAsResourceId lets the greetingText and
    // merchantNameText tags show up as resource ids for UI tests, and mergeDescendants = false
    // keeps each text a separate node.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.primary)
            .semantics(mergeDescendants = false) { testTagsAsResourceId = true },
        contentAlignment = Alignment.TopStart
    ) {
        // Decorative background band
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(150.dp)
                .background(MaterialTheme.colorScheme.surface)
        ) {
            // Background pattern image
            Image(
                painter = painterResource(R.drawable.ic_rectangle_loc_in_home),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .height(150.dp)
                    .size(350.dp),
                contentScale = ContentScale.FillBounds
            )
        }
        
        // Header content column
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 18.dp)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Greeting text
            Text(
                text = stringResource(R.string.text_hello_toko_with_value),
                modifier = Modifier.testTag("greetingText"),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.bodyLarge
            )

            // Merchant name
            Text(
                text = merchantState.merchantName,
                modifier = Modifier.testTag("merchantNameText"),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.titleMedium
            )
            
            // Caller-provided content
            content()
        }
    }
}

/**
 * Keeps the merchant data across recompositions and saved-state restores.
 */
@Composable
fun rememberMerchantState(
    merchantName: String,
    awanPoints: String
): MerchantState {
    // Both strings are keys, so if either changes the saved instance is dropped and a new
    // MerchantState is built. With the defaults "Sample Shop" and "0", the same instance is kept
    // across recompositions and restored from saved state.
    return rememberSaveable(merchantName, awanPoints) {
        MerchantState(
            merchantName = merchantName,
            awanPoints = awanPoints
        )
    }
}
