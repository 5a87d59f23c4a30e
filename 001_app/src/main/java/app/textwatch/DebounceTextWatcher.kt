package app.textwatch

import android.text.Editable
import android.text.TextWatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A [TextWatcher] that debounces text changes.
 * Fires [onDebounced] after [debounceMillis] milliseconds of no further typing.
 * Only fires if the text actually changed since the last debounce window.
 */
class DebounceTextWatcher(
    private val scope: CoroutineScope,
    private val debounceMillis: Long = 100L,
    private val onDebounced: (String) -> Unit,
) : TextWatcher {

    /**
     * Text of the most recently scheduled window, compared to skip repeated identical
     * notifications.
     */
    private var lastText: String? = null
    private var pendingJob: Job? = null

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        // Null text is ignored and leaves any pending job running.
        val current = s?.toString() ?: return
        if (lastText == current) return
        pendingJob?.cancel()
        lastText = current
        // Runs on the caller's scope, so cancelling that scope also drops a pending fire.
        pendingJob = scope.launch {
            delay(debounceMillis)
            // A newer edit during the delay changes lastText and suppresses this fire.
            if (lastText == current) onDebounced(current)
        }
    }
}
