/*
 * Draws one-time code entry as a row of fixed boxes inside a text field's decoration, and reports
 * each accepted edit with a flag that says whether the code is complete. OtpInput does the length
 * check, and OtpDigit picks the character for one box from the whole code string. The boxes show
 * whatever otpText the caller passes back, so the caller must store each reported value for typing
 * to appear. A non-blank hint turns every border to the error colour and fades the hint in below.
 */
package app.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.DefaultBorderColor
import app.ui.theme.ErrorBorderColor

@Composable
fun OtpInput(
    otpText: String,
    modifier: Modifier = Modifier,
    hint: String = "",
    length: Int = 6,
    onValueChange: (String, Boolean) -> Unit = OtpNoopCallback,
) {
    Column(modifier = modifier) {
        BasicTextField(
            value = otpText,
            onValueChange = {
                // Input longer than the OTP length is ignored.
                if (it.length <= length) {
                    // Example with length 6: typing the sixth digit reports ("123456", true), and
                    // shorter values report false. Only the length is checked, not whether the
                    // characters are digits.
                    onValueChange(it, it.length == length)
                }
            },
            modifier = Modifier.fillMaxWidth(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            // The field itself is not drawn; each box shows one character of otpText.
            decorationBox = {
                Row {
                    // Each position gets one box plus an 8dp spacer, so a spacer also follows the
                    // last box.
                    repeat(length) { index ->
                        OtpDigit(
                            modifier = Modifier
                                .border(
                                    1.dp,
                                    SolidColor(if (!hint.isBlank()) ErrorBorderColor else DefaultBorderColor),
                                    MaterialTheme.shapes.small
                                )
                                .size(42.dp),
                            index = index,
                            title = otpText,
                            subtitle = hint
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                }
            }
        )
        // The hint text animates in and out, and the same blank test drives the border colour
        // above.
        AnimatedVisibility(visible = !hint.isBlank()) {
            Text(
                text = hint,
                modifier = Modifier.padding(top = 8.dp),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

@Composable
fun OtpDigit(
    modifier: Modifier = Modifier,
    index: Int = 0,
    title: String = "",
    subtitle: String = ""
) {
    // Branch order matters: an index equal to title.length is caught first, so the second branch
    // only reads positions below the length. For "123", boxes 0 to 2 show 1, 2 and 3, and box 3
    // onward stay empty.
    val digit = when {
        index == title.length -> ""
        index <= title.length -> title[index].toString()
        else -> ""
    }

    Column(modifier = modifier) {
        Text(
            text = digit,
            modifier = Modifier
                .width(40.dp)
                .padding(2.dp),
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
