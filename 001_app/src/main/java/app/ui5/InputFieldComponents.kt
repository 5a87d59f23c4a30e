/*
 * Provides a labelled single-line text field built on the Material TextField with app colours and
 * borders. The caller owns the text: the field shows the given value and reports edits through
 * onValueChange, which receives only edits that pass the length and digit filters, so rejected
 * keystrokes leave the shown value unchanged. Pressing Done clears focus, which closes the
 * keyboard. An error message appears below the field only when isError is set and the message is
 * non-empty.
 */
package app.ui5

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.colors.BorderColor
import app.colors.FieldBackgroundColor
import app.colors.TitleColor
import app.theme.AppTheme
import java.util.regex.Pattern

object InputFieldComponents {

    /**
     * Default change handler that ignores edits, so the shown value never changes unless the
     * caller supplies its own handler and feeds the new text back.
     */
    object NoOpStringHandler : (String) -> Unit {
        override fun invoke(newValue: String) {
            // No operation
        }
    }

    @Composable
    fun showInputField(
        modifier: Modifier = Modifier,
        label: String = "",
        hint: String = "",
        value: String = "",
        isError: Boolean = false,
        maxLength: Int = 256,
        inputType: KeyboardType = KeyboardType.Text,
        errorMessage: String = "",
        onValueChange: (String) -> Unit = NoOpStringHandler
    ) {
        Column(modifier = modifier) {
            // Read during composition because the Done action runs later, outside composition,
            // where CompositionLocals cannot be read.
            val focusManager = LocalFocusManager.current
            Text(
                text = label,
                color = TitleColor,
                style = AppTheme.typography.title
            )
            Spacer(modifier = Modifier.height(4.dp))
            // Drops input that is too long or, for number fields, not only digits
            val onValueChangeHandler = remember(maxLength, inputType, onValueChange) {
                { newValue: String ->
                    if (newValue.length <= maxLength) {
                        // Example: with maxLength 4 and a Number field, "12a" is dropped by the
                        // pattern and "12345" by the length check, while "" passes both, so the
                        // field can always be cleared.
                        if (inputType == KeyboardType.Number) {
                            // matches() requires the whole string to be digits, not just a prefix;
                            // only ASCII 0 to 9 pass, so digits from other scripts are rejected.
                            val matcher = Pattern.compile("[0-9]*")
                                .matcher(newValue)
                            if (matcher.matches()) {
                                onValueChange(newValue)
                            }
                        } else {
                            onValueChange(newValue)
                        }
                    }
                }
            }
            // The 1dp BorderColor stroke uses the same small shape as the field, so the border
            // follows its corners.
            TextField(
                value = value,
                onValueChange = onValueChangeHandler,
                modifier = Modifier
                    .height(50.dp)
                    .fillMaxWidth()
                    .border(BorderStroke(1.dp, BorderColor), MaterialTheme.shapes.small),
                placeholder = {
                    Text(
                        text = hint,
                        style = MaterialTheme.typography.bodyLarge
                    )
                },
                isError = isError,
                keyboardOptions = KeyboardOptions(
                    keyboardType = inputType,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = { focusManager.clearFocus() }
                ),
                singleLine = true,
                maxLines = 1,
                shape = MaterialTheme.shapes.small,
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = FieldBackgroundColor,
                    focusedIndicatorColor = AppTheme.colors.primary,
                    cursorColor = AppTheme.colors.primary,
                    errorIndicatorColor = AppTheme.colors.error,
                    errorCursorColor = AppTheme.colors.error,
                    unfocusedIndicatorColor = BorderColor
                )
            )
            // Both conditions are needed: isError alone only recolours the indicator and cursor,
            // and a message alone stays hidden.
            if (isError && errorMessage.isNotEmpty()) {
                Text(
                    text = errorMessage,
                    modifier = Modifier.padding(top = 4.dp),
                    color = AppTheme.colors.error,
                    style = AppTheme.typography.caption
                )
            }
        }
    }
}
