/*
 * Shows a one-time-code entry as one text field whose decoration box draws a CharView for each
 * expected digit, each holding the character at its position. The caller owns the string: typed
 * text is sent out through onOtpTextChange and shows only once it is passed back as otpText. A
 * non-blank errorMsg changes the colour of every underline and reveals an animated message below
 * the cells.
 */
package com.teltatix.app.core.ui.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun OtpTextField(
    otpText: String,
    modifier: Modifier = Modifier,
    errorMsg: String = "",
    otpCount: Int = 6,
    onOtpTextChange: (String, Boolean) -> Unit = { _, _ -> },
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BasicTextField(
            modifier = Modifier.fillMaxWidth(),
            value = otpText,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            onValueChange = {
                if (it.length <= otpCount) {
                    // The flag is true only when the length equals otpCount. With otpCount 6,
                    // typing the sixth digit sends ("123456", true). A seventh character is
                    // dropped, so the caller is never asked to store it.
                    onOtpTextChange.invoke(it, it.length == otpCount)
                }
            },
            decorationBox = {
                Row(
                    horizontalArrangement = Arrangement.Center,
                ) {
                    // Draws otpCount cells whatever the text length. Each cell, including the
                    // last, is followed by an 8 dp spacer.
                    repeat(otpCount) { index ->
                        CharView(
                            index = index,
                            text = otpText,
                            errorMsg = errorMsg
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                }
            },
        )

        // Uses isNotBlank, so a message of only spaces stays hidden.
        AnimatedVisibility(visible = errorMsg.isNotBlank()) {
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = errorMsg,
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.secondaryContainer
            )
        }
    }
}

@Composable
fun CharView(
    modifier: Modifier = Modifier,
    index: Int = 0,
    text: String = "",
    errorMsg: String = ""
) {
    // Both blank branches keep text[index] from going out of range. For text "12", index 2 or 3
    // shows an empty cell, while index 0 shows "1".
    val char = when {
        index == text.length -> ""
        index > text.length -> ""
        else -> text[index].toString()
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            modifier = Modifier
                .width(40.dp)
                .padding(2.dp),
            text = char,
            style = MaterialTheme.typography.headlineMedium,
            color = MaterialTheme.colorScheme.surfaceTint,
            textAlign = TextAlign.Center
        )
        Divider(
            modifier = Modifier.width(20.dp),
            thickness = 1.dp,
            color = if (errorMsg.isNotBlank()) MaterialTheme.colorScheme.secondaryContainer
            else MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}
