/*
 * Effect result that detaches the observer from the LiveData when the Compose effect leaves
 * composition.
 */
package app.livedata

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LiveData

class LiveDataObserverHandle<T>(
    private val liveData: LiveData<T>,
    private val observer: StateObserver<T>
) : DisposableEffectResult {
    override fun dispose() {
        liveData.removeObserver(observer)
    }
}
