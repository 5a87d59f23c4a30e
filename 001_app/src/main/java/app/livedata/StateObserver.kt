/*
 * Observer that copies every LiveData value into a Compose MutableState.
 */
package app.livedata

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer

class StateObserver<T>(private val state: MutableState<T>) : Observer<T> {
    override fun onChanged(value: T) {
        state.value = value
    }
}
