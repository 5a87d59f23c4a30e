package app.di

import android.app.Application
import android.os.Looper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrefsReaderTest {

    private val property = "firebase.remoteconfig.file"

    @After
    fun tearDown() {
        System.clearProperty(property)
    }

    private fun checkAccess(reader: PrefsReader): List<Boolean> {
        val results = mutableListOf<Boolean>()
        reader.checkAccess { results += it }
        shadowOf(Looper.getMainLooper()).idle()
        return results
    }

    @Test
    fun aFetchCopiesTheConfigValuesOntoTheFields() {
        val file = File.createTempFile("remote-config", ".properties").apply {
            writeText(
                "maintenance_status={\"isActive\":true}\n" +
                    "eligible_payjoy=yes\nform_id=form-9\nscraping_status=true\n" +
                    "has_sales_experiment_ended=1\naffiliate_support_phone_number=0800\n"
            )
            deleteOnExit()
        }
        System.setProperty(property, file.path)
        val reader = PrefsReader(FirebaseRemoteConfig.getInstance())

        assertEquals(listOf(true), checkAccess(reader))
        assertEquals("{\"isActive\":true}", reader.maintenanceStatus)
        assertEquals("yes", reader.eligiblePayjoy)
        assertEquals("form-9", reader.formId)
        assertEquals(true, reader.scrapingStatus)
        assertEquals(true, reader.hasSalesExperimentEnded)
        assertEquals("0800", reader.affiliateSupportPhoneNumber)
        // A key the config does not hold reads as false or empty.
        assertEquals(false, reader.awanTempoActivationEntryPoint)
        assertEquals("", reader.csAwantokoPhoneNumber)
    }

    @Test
    fun aFailedFetchClearsOnlyTheMaintenanceValue() {
        System.setProperty(property, File("/nonexistent/remote-config.properties").path)
        val reader = PrefsReader(FirebaseRemoteConfig.getInstance()).apply {
            maintenanceStatus = "{\"isActive\":true}"
            eligiblePayjoy = "kept"
        }

        assertEquals(listOf(true), checkAccess(reader))
        assertEquals("", reader.maintenanceStatus)
        assertEquals("kept", reader.eligiblePayjoy)
    }
}
