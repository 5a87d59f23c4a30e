/*
 * Draws a full-width row of two cards, one for ordering goods and one for recording sales, each
 * with an icon, a title, a description and a button. OrderType builds both cards through
 * OrderTypeItem and gives each one a callback. When a card's button is clicked, OrderTypeItem
 * calls that callback with the button's own label. OrderType compares that label with an
 * OrderButtonType literal and calls the matching listener from the caller only when the two are
 * equal.
 */
package com.teltatix.app.home.dashboard.compose.ordertype

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.teltatix.app.R
import com.teltatix.app.core.ui.presentation.components.PrimaryButton
import com.teltatix.app.core.ui.theme.PlaceholderGrey
import com.teltatix.app.postempo.presentation.screen.loan.CardWithoutTonalElevation

/**
 * The opt-in is needed because testTagsAsResourceId is marked with ExperimentalComposeUiApi.
 */
@OptIn(ExperimentalComposeUiApi::class)
@SuppressLint("ModifierParameter")
@Composable
fun OrderType(
    modifier: Modifier = Modifier,
    onMerchantOrderClickListener:  () -> Unit = {},
    onSalesOrderClickListener:  () -> Unit = {},
) {
    // Setting testTagsAsResourceId on this Column exposes the testTag values set below it,
    // "orderNowButton" and "recordNowButton", as resource ids to UI test tools outside Compose.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = MaterialTheme.colorScheme.background)
            .semantics { testTagsAsResourceId = true }
    ) {
        Row(modifier = Modifier
            .padding(start = 8.dp, top = 0.5.dp, end = 8.dp, bottom = 8.dp)
        ) {
            //===================== ORDER TYPE ITEM
            OrderTypeItem(
                icon = painterResource(id = R.drawable.ic_order_trolley),
                text = stringResource(id = R.string.order_goods),
                description = stringResource(id = R.string.for_your_stall_needs),
                buttonText =  stringResource(id = R.string.text_button_order_now),
                modifier = Modifier
                    .fillMaxWidth(0.5f)
                    .padding(horizontal = 8.dp),
                buttonTestTag = "orderNowButton",
                onClickListener = {buttonText ->
                    if(OrderButtonType.ORDER_NOW.getValue() == buttonText) {
                        // This runs only when the label passed back equals the ORDER_NOW literal
                        // exactly. The text behind R.string.text_button_order_now must therefore
                        // be that same string, or the click does nothing.
                        onMerchantOrderClickListener()
                    }
                }
            )
            //===================== ORDER TYPE ITEM
            OrderTypeItem(
                icon = painterResource(id = R.drawable.ic_order_notes),
                text = stringResource(id = R.string.record_sales),
                description = stringResource(id = R.string.to_record_goods_purchased),
                buttonText =  stringResource(id = R.string.record_now),
                modifier = Modifier
                    .fillMaxWidth(0.5f)
                    .padding(horizontal = 8.dp),
                buttonTestTag = "recordNowButton",
                onClickListener = { buttonText ->
                    if(OrderButtonType.RECORD_NOW.getValue() == buttonText) {
                        // The same rule applies here: R.string.record_now must equal the
                        // RECORD_NOW literal, or the sales listener is never called.
                        onSalesOrderClickListener()
                    }
                }
            )
        }
    }
}

/**
 * Shows one elevated card with its content stacked and centred. The button reports its own
 * buttonText to onClickListener, and the caller decides from that text what the press means. With
 * the defaults, the test tag is empty and a click does nothing.
 */
@SuppressLint("ModifierParameter")
@Composable
fun OrderTypeItem(
    icon: Painter,
    text: String,
    description: String,
    buttonText: String,
    modifier: Modifier = Modifier,
    buttonTestTag: String = "",
    onClickListener: (String) -> Unit = {},
) {
    // The card uses the default Material card shape with a 2dp shadow elevation.
    CardWithoutTonalElevation(
        modifier = modifier,
        shape = CardDefaults.shape,
        elevation = 2.dp
    ) {
        Column(
            modifier = Modifier
                .padding(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This spacer is added on top of the Column's 8dp padding, so the icon sits 16dp below
            // the card's top edge.
            Spacer(
                modifier = Modifier
                    .height(8.dp))
            // The contentDescription is empty, so accessibility services get no label for the icon
            // itself.
            Image(painter = icon, contentDescription = "")
            Text(text = text, fontWeight = FontWeight.SemiBold, color = PlaceholderGrey, modifier = Modifier.padding(vertical = 2.dp), textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyMedium)
            Text(text = description, color = PlaceholderGrey, modifier = Modifier.padding(vertical = 2.dp), textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyMedium)
            // buttonText is both the button's visible label and the value sent on click, which is
            // what lets OrderType match the press against OrderButtonType.
            PrimaryButton(
                modifier = Modifier
                    .padding(start = 4.dp, top = 12.dp, end = 4.dp)
                    .fillMaxWidth()
                    .testTag(buttonTestTag),
                onClick = { onClickListener(buttonText) }, content = {
                    Text(text = buttonText)
                }
            )
        }
    }
}
