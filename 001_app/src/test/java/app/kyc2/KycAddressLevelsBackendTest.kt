package app.kyc2

import android.app.Application
import app.kyc.store.UserPrefs
import app.network.callback.AwanRepository
import app.network.callback.NetworkError
import com.teltatix.app.stilib.data.model.response.SectionKyc
import com.teltatix.app.stilib.network.AwanNetworkService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import testutil.AppBackend

/** The KYC module form's address rows: each level is listed from the levels picked above it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class KycAddressLevelsBackendTest {

    @Test
    fun districtsAndVillagesFollowTheLevelsAbove() {
        AppBackend.start()
        AppBackend.member("081300000013")
        var shown: Triple<Int, String, List<String>>? = null
        var failure: String? = null
        val form = object : KycFormView {
            override fun showPlaces(index: Int, title: String, places: List<String>) {
                shown = Triple(index, title, places)
            }
            override fun handleError(errorResponse: NetworkError) { failure = "${errorResponse.cause}" }
            override fun onFormSubmitted() {}
            override fun showValidationResult(isValid: Boolean) {}
            override fun showSections(sections: List<SectionKyc>) {}
            override fun showSectionTitle(index: Int, title: String) {}
            override fun showSectionName(index: Int, name: String) {}
            override fun showMessage(message: String) {}
            override fun showLoading() {}
            override fun showEmptyState() {}
            override fun showFieldError(tag: String, index: Int, message: String) {}
            override fun showFieldValue(tag: String, index: Int, value: String) {}
            override fun showProgress() {}
            override fun hideProgress() {}
            override fun showError(errorMessage: String) { failure = errorMessage }
        }
        val presenter = KycFormPresenter(UserPrefs(AppBackend.store), AwanRepository(AppBackend.stili().create(AwanNetworkService::class.java)), form)

        presenter.getDistricts("DKI Jakarta", "Jakarta Selatan", "Kecamatan", 12)
        val districts = AppBackend.await { shown ?: failure?.let { throw AssertionError(it) } }
        assertEquals(12 to "Kecamatan", districts.first to districts.second)
        assertEquals(true, "Kebayoran Baru" in districts.third)

        shown = null
        presenter.getVillages("DKI Jakarta", "Jakarta Selatan", "Kebayoran Baru", "Kelurahan", 13)
        assertEquals(true, "Senayan" in AppBackend.await { shown ?: failure?.let { throw AssertionError(it) } }.third)
    }
}
