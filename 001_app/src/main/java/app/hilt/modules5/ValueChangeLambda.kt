/*
 * Passes the current value of a string State to onValueChange each time it is invoked.
 */
package app.hilt.modules5

import androidx.compose.runtime.State

class ValueChangeLambda(
    val valueState: State<String>,
    val onValueChange: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onValueChange(valueState.value)
    }
}
