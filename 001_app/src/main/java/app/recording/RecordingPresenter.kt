/*
 * Holds the shared recording state that the coroutine classes in this package read and write, and
 * stops a recording. StartRecordingCoroutine fills recorder, recordingJob and isRecording,
 * StartVisualizerCoroutine polls recorder, and stopRecording tears all three down again. Each
 * recording uses the same fileName in the same directory unless fileName is changed first.
 */
package app.recording

import android.content.Context
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Environment
import app.callbacks.NetworkGateway
import app.callbacks.RegistrationService
import app.di20.BasePresenter
import app.geolocation.GeoLocationRepo
import app.local.dao.OpenAppLocationStore
import reporting.ErrorReporter
import kotlinx.coroutines.Job
import timber.log.Timber
import java.io.File

class RecordingPresenter(
    val repository: NetworkGateway,
    val locationRepository: OpenAppLocationStore,
    val uploadService: GeoLocationRepo,
    val requestSender: RegistrationService,
    view: RecordingView
) : BasePresenter<RecordingView>(view) {
    val tag: String = "OpenAppRecordingPresenter"
    var fileName: String = "recording_1.mp3"
    var recorder: MediaRecorder? = null
    var player: MediaPlayer? = null
    var recordingJob: Job? = null
    var isRecording: Boolean = false

    companion object {
        fun recordingDirectory(context: Context): File =
            File(context.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "Recording")
    }

    fun stopRecording() {
        // Playback is stopped only while not recording, so a running recording is left to the code
        // below.
        if (!isRecording && player?.isPlaying == true) {
            player?.stop()
        }

        try {
            // Cancelling the amplitude job ends the visualizer loop before the recorder goes away.
            recordingJob?.cancel()

            recorder?.let {
                try {
                    it.stop()
                } catch (e: IllegalStateException) {
                    Timber.tag(tag).e("Recorder stop fail ${e.message}", e)
                } finally {
                    // Release runs in finally so native recorder resources are freed even when
                    // stop fails.
                    it.release()
                }
            }

            // Clearing the field makes the visualizer read 0 and turns a second stop call into a
            // no-op for the recorder.
            recorder = null
            isRecording = false
            view.onRecordingStopped()

        } catch (e: Exception) {
            Timber.tag(tag).e("Error stopping recording: ${e.message}", e)
            ErrorReporter.getInstance().reportNonFatal(e.message.toString())
            // The flag is reset even on failure so later calls do not treat the session as still
            // recording.
            isRecording = false
        }
    }
}
