package app.recording

import app.di20.BaseView
import com.teltatix.app.network.model.response.RegisterMerchantResponse
import java.io.File

interface RecordingView : BaseView {
    /**
     * Receives null when the file setup failed.
     */
    fun setAudioFile(file: File?)
    fun onRecordingStarted()
    /**
     * Called every 100 ms from the IO dispatcher. The value is 0 when there is no recorder.
     */
    fun showAmplitude(amplitude: Int)
    fun onRecordingStopped()
    fun setVisualizerAudioSession(audioSessionId: Int)
    fun showEmptyState()
    fun showRetry()
    fun onUploadSuccess()
    fun resetRecording()
    fun showMerchantData(data: RegisterMerchantResponse.Data)
    fun onRegistered()
    fun onLocationUploaded()
    fun onRequestSucceeded()
    fun showError(message: String)
}
