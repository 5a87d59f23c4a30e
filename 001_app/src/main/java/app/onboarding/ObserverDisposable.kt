package app.onboarding

import androidx.compose.runtime.DisposableEffectResult

/**
 * Clears the entry's `d` reference when the effect leaves the composition.
 */
class ObserverDisposable(val listenerEntry: b0.o_2.a_2) : DisposableEffectResult {
    override fun dispose() {
        // Disposing twice is harmless, since d simply stays null.
        listenerEntry.d = null
    }
}
