/*
 * Supplies composable lambdas for onboarding screens: a pager page renderer and the contents of
 * two row buttons, a login label and a register label. Both labels use the theme's button
 * typography and differ only in text and colour.
 */
package app.onboarding2

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.theme.ColorPalette
import com.teltatix.app.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import com.google.accompanist.pager.PagerScope

object OnboardingComposables {
    /**
     * Rebuilds the page list on every call and indexes it directly, so pageIndex must be below the
     * list's size or the lookup throws.
     */
    val pagerContent: @Composable (scope: PagerScope, pageIndex: Int) -> Unit =
        { _, pageIndex ->
            val pages = buildOnboardingPages()

            OnboardingPageItem(featureHighlightModel = pages[pageIndex])

        }

    /**
     * The RowScope argument is ignored here and in the register button below; each lambda only
     * supplies the text, colour and style.
     */
    val primaryButton: @Composable (scope: RowScope) -> Unit = { _ ->
        Text(
            text = stringResource(R.string.login),
            color = ColorPalette.primaryButtonContent,
            style = MaterialTheme.typography.button,
        )
    }

    val secondaryButton: @Composable (scope: RowScope) -> Unit = { _ ->
        Text(
            text = stringResource(R.string.text_register),
            color = ColorPalette.secondaryButtonContent,
            style = MaterialTheme.typography.button,
        )
    }
}
