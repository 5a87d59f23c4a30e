package app.onboarding2

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.theme.ColorPalette
import com.teltatix.app.R
import layout.ButtonRowScope
import pager.HorizontalPagerScope
import typography.LocalTypography

object OnboardingComposables {
    /**
     * Pages are rebuilt on each composition, and pageIndex must be a valid index into that list.
     */
    val pagerContent: @Composable (scope: HorizontalPagerScope, pageIndex: Int) -> Unit =
        { _, pageIndex ->
            val pages = buildOnboardingPages()

            OnboardingPageItem(page = pages[pageIndex])

        }

    /**
     * Only the label is supplied here; the click action comes from the caller.
     */
    val primaryButton: @Composable (scope: ButtonRowScope) -> Unit = { _ ->
        Text(
            text = stringResource(R.string.login),
            color = ColorPalette.primaryButtonLabel,
            style = LocalTypography.current.buttonLabel,
        )
    }

    val secondaryButton: @Composable (scope: ButtonRowScope) -> Unit = { _ ->
        Text(
            text = stringResource(R.string.text_register),
            color = ColorPalette.secondaryButtonLabel,
            style = LocalTypography.current.buttonLabel,
        )
    }
}
