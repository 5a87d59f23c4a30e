/*
 * Acts as the body of a Compose DisposableEffect. It subscribes a StateObserver to the LiveData
 * under the owner's lifecycle, so each emission is written into the state. It returns a handle
 * whose dispose unsubscribes the observer.
 */
package app.livedata

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

class LiveDataEffect<T>(
    private val liveData: LiveData<T>,
    private val owner: LifecycleOwner,
    private val state: MutableState<T>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = StateObserver(state)
        liveData.observe(owner, observer)
        return LiveDataObserverHandle(liveData, observer)
    }
}
