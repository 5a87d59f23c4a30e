/*
 * Sends the stored app-open locations for the given nik to the upload service and tells the view
 * once the upload succeeds.
 */
package app.recording

import com.teltatix.app.geolocation.data.model.location.OpenAppLocation
import com.teltatix.app.geolocation.data.model.location.OpenAppLocationRequestModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UploadLocationCoroutine(
    private val presenter: RecordingPresenter,
    private val nik: String,
) {
    suspend fun run() {
        // Null entries are dropped, and each remaining location is copied into a new item that
        // keeps only latitude, longitude and timestamp.
        val savedLocations =
            presenter.locationRepository.getOpenAppLocations().filterNotNull().map { OpenAppLocation(it.latitude, it.longitude, it.timestamp) }
        val locations = savedLocations.toList()

        // No request is made when nothing is stored.
        if (locations.isEmpty()) {
            return
        }

        val uploadData = OpenAppLocationRequestModel(nik, locations)
        val isUploaded = presenter.uploadService.uploadOpenAppLocation(uploadData)

        // On a failed upload the view is not notified.
        if (!isUploaded) {
            return
        }

        // Called only after a successful upload.
        presenter.locationRepository.fetchOpenAppLocation()

        // The view callback is switched to the main dispatcher.
        withContext(Dispatchers.Main) {
            presenter.view.onLocationUploaded()
        }
    }

}
