/*
 * Launches submitAndNavigate in the given scope on each call and returns without waiting for it to
 * finish.
 */
package app.tenor.selection

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchSubmitAction(
    private val navigator: Navigator,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        scope.launch { submitAndNavigate(navigator) }
    }
}
