package com.teltatix.app.auth.profile.audio

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.teltatix.app.R
import com.teltatix.app.auth.profile.success.SuccessMerchantProfileCreationActivity
import com.teltatix.app.geolocation.service.OpenAppLocationService
import com.teltatix.app.network.model.response.RegisterMerchantResponse
import com.google.android.material.snackbar.Snackbar
import com.visualizer.amplitude.AudioRecordView
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import app.binding2.ActivityRecordingBinding
import app.timer.RecordingTimer
import app.recording.RecordingActivityBase
import app.recording.RecordingPresenter
import app.recording.RecordingView
import app.recording.InverseEnableListener
import app.recording.PlaybackToggleListener
import app.recording.ViewClickHandler
import app.recording.MultiActionClickListener
import app.recording.DialogActionClickListener
import app.recording.RecordingSubmitClickListener
import app.recording.UploadRecordingTask
import app.recording.CreateFileAndStartRecordingCoroutine
import app.recording.StartRecordingCoroutine
import app.recording.UploadLocationCoroutine
import app.recording.DataResponseCallback
import app.callbacks.StringDataSuccessHandler
import app.callbacks.StringDataErrorHandler
import functional.applyDefaultSchedulers
import functional.subscribeWithCallbacks
import app.clicklisteners.Helpers

/**
 * Records the merchant's audio during profile creation. The presenter is created in onCreate and
 * binding is cleared in onDestroy, so every view and presenter access here is null-checked.
 */
@AndroidEntryPoint
class RecordingActivity :
    RecordingActivityBase<RecordingPresenter>(),
    RecordingView {

    fun findCachedViewById(id: Int): View? = findViewById(id)

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Wraps a file as a multipart form part. The field name comes from name and the filename
         * from file.name; the content type is always multipart/form-data, whatever the file holds.
         */
        @JvmStatic
        fun createFilePart(file: File, name: String): MultipartBody.Part {
            return MultipartBody.Part.createFormData(
                name,
                file.name,
                file.asRequestBody("multipart/form-data".toMediaType())
            )
        }
    }

    var recordingFile: File? = null

    var timer: RecordingTimer? = null

    var binding: ActivityRecordingBinding? = null

    /**
     * Registered as a property initializer so it exists before the activity starts, which
     * registerForActivityResult requires.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        if (result[Manifest.permission.RECORD_AUDIO] == true) {
            // Resets the UI before a new recording file is created.
            presenter?.view?.resetRecording()
            lifecycleScope.launch { CreateFileAndStartRecordingCoroutine(this@RecordingActivity).run() }
        } else {
            // The dialog cannot be dismissed, so the user either opens settings or leaves; Cancel
            // finishes the activity.
            AlertDialog.Builder(this)
                .setTitle(getString(R.string.permission_title))
                .setMessage(getString(R.string.permission_message))
                .setPositiveButton(getString(R.string.enable)) { _, _ ->
                    // user taps Enable, send to settings screen
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // The package scheme with this app's package name opens this app's own
                    // settings page.
                    val uri = Uri.fromParts("package", packageName, null)
                    intent.data = uri
                    startActivity(intent)
                }
                .setNegativeButton(getString(R.string.cancel)) { _, _ -> finish() }
                .setCancelable(false)
                .show()
        }
    }

    /**
     * A null file is ignored and leaves any previous recordingFile in place. The launch is not
     * tied to the activity lifecycle; onDestroy stops recording through the presenter instead.
     */
    override fun setAudioFile(file: File?) {
        if (file != null) {
            recordingFile = file
            val currentPresenter = presenter
            if (currentPresenter != null) {
                CoroutineScope(Dispatchers.IO).launch {
                    StartRecordingCoroutine(currentPresenter, file).run()
                }
            }
        }
    }

    /**
     * Stops the location service, then opens the success screen and finishes so Back does not
     * return here.
     */
    override fun onLocationUploaded() {
        presenter?.let {
            it.view.hideLoading()
            it.view.showEmptyState()
        }
        val intent = Intent(
            this,
            SuccessMerchantProfileCreationActivity::class.java
        )
        startActivity(intent)
        finish()
    }

    override fun showAmplitude(amplitude: Int) {
        binding?.apply {
            // Amplitudes are dropped while the view has zero height.
            if (audioRecordView.height == DEFAULT_VALUE) return
            try {
                audioRecordView.update(amplitude)
                audioRecordView.invalidate()
                audioRecordView.lastUpdateTime = System.currentTimeMillis()
            } catch (e: Exception) {
                AudioRecordView::class.simpleName
                e.message
            }
        }
    }

    override fun onRecordingStopped() {
        // Freezes elapsed time; for example, started at 10000 ms and stopped at 25000 ms gives
        // 15000 ms. The tick job is cancelled and cleared.
        timer?.pause()
        // Stopped state: playback is offered and recording can start again.
        binding?.apply {
            audioVisualizer.visualizer?.release()
            audioRecordView.recreate()
            recordCompatCheckBox.isChecked = false
            playCompatCheckBox.isChecked = true
            stopCompatCheckBox.isChecked = false
            audioRecordView.isVisible = false
            audioVisualizer.isVisible = false
            recordCompatCheckBox.isEnabled = true
        }
    }

    /**
     * Each field is stored only when non-null, so a missing field keeps the previously saved
     * value.
     */
    override fun showMerchantData(data: RegisterMerchantResponse.Data) {
        val merchantName = data.merchantName
        val ownerName = data.ownerName
        val merchantId = data.merchantId
        val merchantType = data.merchantType
        val token = data.token
        val merchantNumber = data.memberId
        val referralCode = data.referralCode

        merchantName?.let { preferences.setLoginMerchantName(it) }
        ownerName?.let { preferences.setLoginOwnerName(it) }
        merchantId?.let { preferences.setLoginMerchantId(it) }
        merchantType?.let { preferences.setLoginMerchantType(it) }
        referralCode?.let { preferences.setReferralCode(it) }
        token?.let { preferences.setToken(it) }
        // The member id also becomes the stored username and marks the user as returning.
        merchantNumber?.let {
            preferences.setKeyMemberId(it)
            preferences.sharedPreferences.edit().putString("username", it).apply()
            preferences.setFirstTimeUser(false)
        }
    }

    /**
     * Returns to the initial state: timer reset, no file, all toggles unchecked, both visualizers
     * hidden.
     */
    override fun resetRecording() {
        timer?.reset()
        recordingFile = null

        binding?.apply {
            audioVisualizer.visualizer?.release()
            audioRecordView.recreate()
            recordCompatCheckBox.isChecked = false
            playCompatCheckBox.isChecked = false
            stopCompatCheckBox.isChecked = false
            audioRecordView.isVisible = false
            audioVisualizer.isVisible = false
        }
    }

    override fun setVisualizerAudioSession(audioSessionId: Int) {
        binding?.audioVisualizer?.setAudioSessionId(audioSessionId)
    }

    /**
     * Exactly one of the two visualizers is shown.
     */
    fun setVisualizerVisible(isVisible: Boolean) {
        binding?.apply {
            audioRecordView.isVisible = !isVisible
            audioVisualizer.isVisible = isVisible
        }
    }

    /**
     * Nothing is uploaded unless an image path was recorded; the subscription is tracked in the
     * presenter's disposables.
     */
    override fun onRegistered() {
        val path = Helpers.label
        if (path != null) {
            val imageFile = File(path)
            val storeImage = createFilePart(imageFile, "storeImage")
            presenter?.let { currentPresenter ->
                val callback = DataResponseCallback(currentPresenter)
                val disposable = currentPresenter.repository.service.uploadStorePhoto(storeImage)
                    .applyDefaultSchedulers()
                    .subscribeWithCallbacks(StringDataSuccessHandler(callback), StringDataErrorHandler(callback))
                currentPresenter.disposables.add(disposable)
            }
        }
    }

    override fun showRetry() {
        timer?.reset()
        binding?.apply {
            stopCompatCheckBox.isChecked = false
            recordCompatCheckBox.isChecked = false
            playCompatCheckBox.isChecked = true
            audioVisualizer.isVisible = false
            recordCompatCheckBox.isEnabled = true
        }
    }

    /**
     * Resetting before start makes each recording count from zero.
     */
    override fun onRecordingStarted() {
        timer?.reset()
        timer?.start()
        binding?.apply {
            audioActionGroup.isVisible = true
            recordCompatCheckBox.isChecked = true
            playCompatCheckBox.isChecked = false
            stopCompatCheckBox.isChecked = true

            audioRecordView.recreate()
            setVisualizerVisible(false)
            // Posted so the scroll runs after the newly shown action group is laid out.
            scrollView.post { scrollView.fullScroll(View.FOCUS_DOWN) }
        }
    }

    override fun onUploadSuccess() {
        // Determine the directory path for recordings
        val recordingDir = presenter?.let { RecordingPresenter.recordingDirectory(this) }

        // Create File objects for the two recording files expected to be uploaded
        val file1 = File(recordingDir, "recording_1.mp3")
        val file2 = File(recordingDir, "recording_2.mp3")

        // Check if both files exist in the recording directory before proceeding
        if (file1.exists() && file2.exists()) {
            // Both files exist, proceed with upload
            val recording1 = createFilePart(file1, "file1") // Create a MultipartBody.Part for the first file
            val recording2 = createFilePart(file2, "file2") // Create a MultipartBody.Part for the second file

            // Delay the upload by 1 second (use Handler for delaying execution)
            Handler(Looper.getMainLooper()).postDelayed(
                UploadRecordingTask(this, recording1, recording2), // Run the task to upload recordings
                1000 // Delay of 1000 milliseconds (1 second)
            )
        } else {
            // If one or both files are missing, show an error message in a Snackbar
            binding?.root?.rootView?.let { view ->
                Snackbar.make(
                    view,
                    "Something went wrong while uploading a recording.", // Error message to show user
                    Snackbar.LENGTH_LONG // Duration for which the snackbar is shown
                ).show()
            }
        }
    }


    /**
     * Stops the location service through its ACTION_STOP action; several teardown paths call this.
     */
    override fun showEmptyState() {
        Intent(this, OpenAppLocationService::class.java).apply {
            action = "ACTION_STOP"
            startService(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.statusBarColor = ContextCompat.getColor(this, R.color.at_blue_900)

        binding = ActivityRecordingBinding.inflate(layoutInflater, null, false)
        setContentView(binding?.root)



        // Built here with this activity as its view, so presenter is null until onCreate runs.
        presenter = RecordingPresenter(
            apiService,
            navigator,
            featureFlags,
            authApiService,
            this
        )

        // Clears recordings from an earlier session so stale recording_1.mp3 and recording_2.mp3
        // cannot pass the existence check in onUploadSuccess.
        val file = RecordingPresenter.recordingDirectory(this)
        if (file.exists()) {
            file.deleteRecursively()
        }
        binding?.apply {
            // Ticks go through binding, so they are dropped once onDestroy clears it.
            timer = RecordingTimer { time ->
                binding?.recordingTimeTextView?.text = time
            }
            recordCompatCheckBox.setOnCheckedChangeListener(InverseEnableListener(this))
            playCompatCheckBox.setOnCheckedChangeListener(
                PlaybackToggleListener(
                    this@RecordingActivity,
                    this
                )
            )
            stopCompatCheckBox.setOnClickListener(
                ViewClickHandler(
                    DEFAULT_VALUE,
                    this@RecordingActivity
                )
            )

            recordCompatCheckBox.setOnClickListener(
                MultiActionClickListener(
                    DEFAULT_VALUE,
                    this,
                    this@RecordingActivity
                )
            )
            backButton.setOnClickListener(DialogActionClickListener(
                DEFAULT_VALUE,
                this@RecordingActivity
            ))
            nextButton.setOnClickListener(RecordingSubmitClickListener(this@RecordingActivity, this))

        }
    }

    /**
     * Stops the location service, timer, recorder and any playing audio, then drops references to
     * the file and views.
     */
    override fun onDestroy() {
        presenter?.let {
            it.view.hideLoading()
            it.view.showEmptyState()
        }
        super.onDestroy()
        timer?.reset()
        presenter?.stopRecording()
        presenter?.player?.apply { if (isPlaying) stop() }
        recordingFile = null
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Recording is shown as not active every time the screen becomes visible.
        binding?.recordCompatCheckBox?.isChecked = false
    }

    /**
     * Next is disabled so the same audio is not submitted twice, and the pending-recording flag is
     * cleared.
     */
    override fun onRequestSucceeded() {
        presenter?.view?.resetRecording()
        binding?.nextButton?.isEnabled = false
        binding?.playCompatCheckBox?.isChecked = false
        preferences.setRecordingPending(false)
        presenter?.let {
            // The local recordings are removed once uploaded; this runs only while a presenter
            // exists.
            val file = RecordingPresenter.recordingDirectory(this)
            if (file.exists()) {
                file.deleteRecursively()
            }
        }
        presenter?.stopRecording()

        presenter?.let {
            it.view.hideLoading()
            it.view.showEmptyState()
        }
        // The location id is uploaded last, on the IO dispatcher.
        lifecycleScope.launch {
            val deviceId = preferences.sharedPreferences.getString("deviceId", "").toString()
            presenter?.let {
                withContext(Dispatchers.IO) { UploadLocationCoroutine(it, deviceId).run() }
            }
        }
    }

    override fun showError(message: String) {
        binding?.root?.rootView?.let { view ->
            Snackbar.make(
                view,
                message,
                Snackbar.LENGTH_LONG
            ).show()
        }
    }
}
