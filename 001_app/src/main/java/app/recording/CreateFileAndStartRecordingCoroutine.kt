/*
 * Builds the path of the recording file on the IO dispatcher and hands it to the view; it records
 * nothing itself.
 */
package app.recording

import reporting.ErrorReporter
import com.teltatix.app.auth.profile.audio.RecordingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.File

class CreateFileAndStartRecordingCoroutine(
    private val activity: RecordingActivity
) {
    suspend fun run() {
        // Returns at once, with the view never told anything, when the activity has no presenter.
        val presenter = activity.presenter ?: return
        withContext(Dispatchers.IO) {
            try {
                val dir = RecordingPresenter.recordingDirectory(activity)
                // Creates missing parent directories first so the file path is valid under a fresh
                // app data folder.
                if (!dir.exists()) dir.mkdirs()

                val audioFile = File(dir, presenter.fileName)

                presenter.view.setAudioFile(audioFile)
            } catch (e: Exception) {
                Timber.tag(presenter.tag).e("Audio file creation failed: ${e.message}", e)
                ErrorReporter.getInstance().reportNonFatal(e.message.toString())
                // A null file tells the view that creation failed.
                presenter.view.setAudioFile(null)
            }
        }
    }
}
