package photoresult

import android.app.Application
import app.network.callback.AwanRepository
import app.network.callback.NetworkError
import com.teltatix.app.stilib.network.AwanNetworkService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import testutil.AppBackend

/** KYC photo: the selfie taken on the photo screen is saved into the member's data; the screen keeps it and closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class KycPhotoUploadBackendTest {

    @Test
    fun aSelfieIsSavedAndKeptAsTheSelfie() {
        AppBackend.start()
        AppBackend.member("081300000012")
        val shown = mutableListOf<String>()
        var failure: String? = null
        val screen = object : PhotoResultView {
            override fun removeScreen() { shown += "closed" }
            override fun placeKtpUrl(photoDataUrl: String) { shown += "ktp:$photoDataUrl" }
            override fun placeSelfieUrl(photoDataUrl: String) { shown += "selfie:$photoDataUrl" }
            override fun showProgress() {}
            override fun hideProgress() {}
            override fun showError(errorMessage: String) { failure = errorMessage }
            override fun handleError(errorResponse: NetworkError) { failure = "${errorResponse.cause}" }
        }
        val photo = "data:image/jpeg;base64,/9j/AAAA"

        MerchantPurchasedItemsPresenter(AwanRepository(AppBackend.stili().create(AwanNetworkService::class.java)), screen)
            .putMerchantPhoto(hashMapOf("selfieKtpPhoto" to photo))

        AppBackend.await { shown.takeIf { "closed" in it } ?: failure?.let { throw AssertionError(it) } }
        assertEquals(listOf("selfie:$photo", "closed"), shown)
    }
}
