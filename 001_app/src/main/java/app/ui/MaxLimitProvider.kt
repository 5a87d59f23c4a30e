/*
 * A zero-argument factory that returns a new MutableState holding the string "5000000" on every
 * call.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlin.jvm.internal.Lambda

object MaxLimitProvider : Lambda<MutableState<String>>(0), kotlin.jvm.functions.Function0<MutableState<String>>
{
    override fun invoke(): MutableState<String>
    {
        return mutableStateOf("5000000")
    }
}
