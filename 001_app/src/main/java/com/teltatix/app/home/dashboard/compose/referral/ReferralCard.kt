/*
 * Draws the referral card as a Material 3 card whose full-size box layers two decorative images
 * under a column of invitation text and a share button. Box children paint in declaration order,
 * so the column is drawn over both images. A button click forwards to the caller's
 * onShareClickListener, and the button's label comes from shareButtonContent in this package.
 */
package com.teltatix.app.home.dashboard.compose.referral

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.teltatix.app.R
import com.teltatix.app.core.ui.presentation.components.PrimaryButton
import theme.CardContainerColor
import theme.CardTextColor

/**
 * Renders referral feature card
 * @param modifier Modifier for restyle/reposition
 * @param onShareClickListener Listener for when share button clicked
 * */
@Composable
fun ReferralCard(modifier: Modifier = Modifier, onShareClickListener: () -> Unit = {}) {
    // The caller's modifier sizes and places the card, and the inner box fills whatever size the
    // card receives.
    Card(
        modifier = modifier,
        colors = CardDefaults.cardColors(containerColor = CardContainerColor)
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            Image(
                painter = painterResource(R.drawable.ic_half_circle),
                contentDescription = "",
                modifier = Modifier.align(Alignment.TopEnd)
            )
            // Declared after the half-circle and before the column, so this illustration paints
            // above the half-circle and beneath the text and button.
            Image(
                painter = painterResource(R.drawable.bg_referral_illustration),
                contentDescription = "",
                modifier = Modifier.align(Alignment.BottomEnd)
            )
            Column(modifier = Modifier.fillMaxSize()) {
                // The explicit 14sp fontSize overrides the size carried by titleSmall, while the
                // style's other attributes still apply.
                Text(
                    text = stringResource(R.string.invite_friend_to_use_your_referrals),
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    color = CardTextColor,
                    fontSize = 14.sp,
                    style = MaterialTheme.typography.titleSmall
                )
                // The modifier and click lambda are passed by position, so they depend on
                // PrimaryButton's parameter order.
                PrimaryButton(
                    Modifier.padding(start = 16.dp, top = 8.dp, bottom = 16.dp),
                    { onShareClickListener() }
                ) {
                    // This call compiles only because the button's content block supplies the
                    // RowScope receiver that shareButtonContent requires.
                    shareButtonContent()
                }
            }
        }
    }
}
