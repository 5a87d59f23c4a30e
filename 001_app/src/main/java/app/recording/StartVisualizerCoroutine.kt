/*
 * Polls the presenter's recorder for its peak amplitude every 100 ms and sends each value to the
 * view until the given scope is cancelled.
 */
package app.recording

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class StartVisualizerCoroutine(
    private val presenter: RecordingPresenter,
    private val scope: CoroutineScope
) {
    suspend fun run() {
        while (scope.isActive) {
            val amplitude = withContext(Dispatchers.Main) {
                // Reads 0 once stopRecording has cleared the recorder.
                presenter.recorder?.maxAmplitude?.takeIf { presenter.recorder != null } ?: 0
            }

            presenter.view.showAmplitude(amplitude)

            // delay also ends the loop early when the job is cancelled.
            delay(100)
        }
    }
}
