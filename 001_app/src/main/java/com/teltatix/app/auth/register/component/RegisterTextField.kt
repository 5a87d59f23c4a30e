/*
 * Draws a labeled, single-line outlined text field for a form, with an optional error message
 * below it. The field holds no text state of its own. The caller supplies the current text in
 * `input` and gets accepted edits through `onInputChange`, then must pass them back as the new
 * `input`. Edits that the filter rejects never reach the caller, so the field keeps its previous
 * value. Error styling and the message text are controlled entirely by the caller through
 * `isError` and `errorMessage`.
 */
package com.teltatix.app.auth.register.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import theme.BorderColor
import theme.FieldBackgroundColor
import theme.TitleTextColor

/**
 * `maxLength` defaults to 256 characters. `keyboardType` both picks the soft keyboard and, when it
 * is Number, turns on the digits-only filter.
 */
@Composable
fun RegisterTextField(
    modifier: Modifier = Modifier,
    title: String = "",
    hint: String = "",
    input: String = "",
    isError: Boolean = false,
    maxLength: Int = 256,
    keyboardType: KeyboardType = KeyboardType.Text,
    errorMessage: String = "",
    onInputChange: (String) -> Unit = {}
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {
        // The focus manager is read during composition so the Done action can clear focus, which
        // usually hides the soft keyboard.
        val focusManager = LocalFocusManager.current
        Text(
            text = title,
            color = TitleTextColor,
            style = MaterialTheme.typography.titleSmall
        )
        Spacer(modifier = Modifier.height(4.dp))
        // The field is fixed at 50dp high. The extra 1dp border is drawn on top of the field's own
        // outline, whose colour changes with focus and error state.
        OutlinedTextField(
            modifier = Modifier
                .height(50.dp)
                .fillMaxWidth()
                .border(
                    width = 1.dp,
                    color = BorderColor,
                    shape = MaterialTheme.shapes.small
                ),
            value = input,
            // Drop input that is too long, or that is not all digits in a numeric field
            onValueChange = { wordEntered ->
                if (wordEntered.length <= maxLength &&
                    if (keyboardType == KeyboardType.Number) Regex("[0-9]*").matches(wordEntered) else true
                ) {
                    // An edit is forwarded only if it passes both checks as a whole, and an
                    // over-long edit is dropped, not truncated. For example, with maxLength 10,
                    // pasting 12 characters into an empty field leaves it empty. In a Number
                    // field, "12a" is rejected. An empty string matches `[0-9]*`, so the user can
                    // still clear the field.
                    onInputChange(wordEntered)
                }
            },
            placeholder = {
                Text(
                    text = hint,
                    style = MaterialTheme.typography.bodyLarge
                )
            },
            isError = isError,
            keyboardOptions = KeyboardOptions(
                keyboardType = keyboardType,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    focusManager.clearFocus()
                }
            ),
            singleLine = true,
            maxLines = 1,
            shape = MaterialTheme.shapes.small,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                backgroundColor = FieldBackgroundColor,
                focusedBorderColor = MaterialTheme.colorScheme.primary,
                cursorColor = MaterialTheme.colorScheme.primary,
                errorBorderColor = MaterialTheme.colorScheme.error,
                errorCursorColor = MaterialTheme.colorScheme.error,
                unfocusedBorderColor = BorderColor
            )
        )
        // The message appears only when `isError` is true and `errorMessage` is non-empty. With
        // `isError` true and no message, only the error border and cursor colours show.
        if (isError) {
            if (errorMessage.length > 0) {
                Text(
                    text = errorMessage,
                    modifier = Modifier
                        .padding(top = 4.dp),
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
