/*
 * Configures and starts a MediaRecorder that records from the microphone to the given file as AAC
 * in an MPEG-4 container, then records the result on the presenter. After a successful start it
 * sets isRecording and recorder and launches the amplitude polling job that stopRecording later
 * cancels. Any failure is logged, reported, shown to the user, and leaves isRecording false.
 */
package app.recording

import android.media.MediaRecorder
import reporting.ErrorReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.File

class StartRecordingCoroutine(
    private val presenter: RecordingPresenter,
    private val audioFile: File?
) {
    suspend fun run() {
        try {
            // All recorder setup and start run on the main dispatcher, the same one the visualizer
            // reads amplitude on.
            withContext(Dispatchers.Main) {
                val recorder = MediaRecorder()
                try {
                    recorder.apply {
                        setAudioSource(MediaRecorder.AudioSource.MIC)
                        setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                        setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                        setOutputFile(audioFile?.absolutePath)
                        // 48000 Hz sampling with a 96000 bit/s encoding rate.
                        setAudioSamplingRate(48000)
                        setAudioEncodingBitRate(96000)
                        prepare()
                        start()
                    }
                } catch (e: Exception) {
                    // A recorder that failed to prepare or start is released here and never
                    // stored, and the rethrow sends the error to the outer handler.
                    recorder.release()
                    throw e
                }

                // These fields are set only after start succeeded, so stopRecording never sees a
                // half-configured recorder.
                presenter.isRecording = true
                presenter.recorder = recorder

                // Cancel any previous amplitude job
                presenter.recordingJob?.cancel()
                // The job runs in its own scope, which is not tied to the caller, and the
                // visualizer gets that scope so cancelling the job ends its loop.
                presenter.recordingJob = CoroutineScope(Dispatchers.IO).launch {
                    StartVisualizerCoroutine(presenter, this).run()
                }

                presenter.view.onRecordingStarted()
            }
        } catch (e: Exception) {
            Timber.tag(presenter.tag).e("Audio recording failed: ${e.message}", e)
            presenter.view.showError("Something went wrong while recording.")
            ErrorReporter.getInstance().reportNonFatal(e.message.toString())
            presenter.isRecording = false
        }
    }

}
