/*
 * Draws a dashboard header: a 150dp primary-coloured band with a decorative image at its right
 * end, overlaid by a column that shows a greeting with the merchant name, a coin row with the
 * points value, a view-all button, and then any content the caller passes. State comes from
 * rememberLineOfCreditBackgroundState, which builds a MerchantState keyed on its two inputs and
 * stores it with rememberSaveable. Clicks go out only through onViewAllClick.
 */
package com.teltatix.app.home.dashboard.compose.lineofcredit

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import com.teltatix.app.R
import com.teltatix.app.core.ui.presentation.components.SecondaryButton
import app.credit.MerchantState

/**
 * The opt-in is required for testTagsAsResourceId, which is set in the semantics block below.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun LineOfCreditBackground(
    modifier: Modifier = Modifier,
    uiState: MerchantState = rememberLineOfCreditBackgroundState(
        merchantName = "Warung Contoh",
        awanPoints = "0"
    ),
    onViewAllClick: () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit = LineOfCreditBackgroundSingletons.emptyContent,
) {
    val colors = MaterialTheme.colorScheme
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(colors.surface)
            .semantics { testTagsAsResourceId = true }
    ) {
        // The band and the Column are children of the same Box, so the Column is drawn over the
        // band, 18dp from its top.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(150.dp)
                .background(colors.primary)
        ) {
            // FillBounds stretches the image to exactly 350x150dp whatever its aspect ratio. On
            // screens wider than 350dp, the band's left side stays plain primary colour.
            Image(
                painter = painterResource(id = R.drawable.ic_rectangle_loc_in_home),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .height(150.dp)
                    .width(350.dp),
                contentScale = ContentScale.FillBounds
            )
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 18.dp)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // If merchantName was null, the greeting is formatted with an empty string, because
            // the state builder applies orEmpty.
            Text(
                modifier = Modifier.testTag("merchantNameText"),
                text = stringResource(R.string.text_hello_toko_with_value, uiState.merchantName),
                color = colors.surface,
                style = MaterialTheme.typography.bodyLarge
            )

            // SpaceEvenly splits the spare width into equal gaps before, between and after the
            // points group and the button.
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_coin_big),
                        contentDescription = "Awan Point coin",
                    )
                    Text(
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .testTag("valteVanText"),
                        text = stringResource(
                            R.string.text_awanpoin_with_value, uiState.awanPoints
                        ),
                        color = colors.surface,
                        style = MaterialTheme.typography.labelLarge
                    )
                }

                SecondaryButton(
                    modifier = Modifier.testTag("viewValteVanDetailsButton"),
                    onClick = onViewAllClick,
                ) {
                    Text(text = stringResource(R.string.view_all), color = colors.surface)
                }
            }
            // Caller content runs in this ColumnScope, so it stacks below the header row and can
            // use Column-only modifiers.
            content()
        }
    }
}

/**
 * With the same merchantName and awanPoints, this returns the stored instance. A change to either
 * key discards it and builds a new one.
 */
@Composable
fun rememberLineOfCreditBackgroundState(
    merchantName: String?,
    awanPoints: String,
): MerchantState = rememberSaveable(merchantName, awanPoints) {
    MerchantState(merchantName.orEmpty(), awanPoints)
}
