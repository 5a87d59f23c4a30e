/*
 * Debounces edits: each text differing from the last one cancels the pending job, stores the text
 * and launches a coroutine that waits 100 ms before passing it to input if still current. The job
 * and last text sit in references passed in, not in the watcher.
 */
package com.teltatix.app.extension

import android.text.Editable
import android.text.TextWatcher
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DebouncedTextWatcher(
    private val job: Ref.ObjectRef<Job?>,
    private val lastInput: Ref.ObjectRef<String?>,
    private val scope: CoroutineScope,
    private val input: (input: String) -> Unit
) : TextWatcher {
    private val delayMillis: Long = 100

    override fun afterTextChanged(editable: Editable?) {
        editable?.toString()?.let {
            // Text equal to the stored value is dropped, so an unchanged edit never restarts the
            // wait.
            if (lastInput.element != it) {
                job.element?.cancel()
                lastInput.element = it
                job.element = scope.launch {
                    delay(delayMillis)
                    // Emit only if no newer text arrived during the delay
                    if (lastInput.element == it) input(it)
                }
            }
        }
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

}
