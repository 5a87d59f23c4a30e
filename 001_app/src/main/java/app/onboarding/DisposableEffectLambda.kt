/*
 * Adapts a DisposableEffect callback: each call ignores the scope and returns a new
 * ObserverDisposable wrapping the same entry.
 */
package app.onboarding

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class DisposableEffectLambda(val entry: b0.o_2.a_2) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return ObserverDisposable(entry)
    }
}
