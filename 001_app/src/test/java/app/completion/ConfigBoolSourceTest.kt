package app.completion

import android.app.Application
import android.os.Looper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfigBoolSourceTest {
    private val scope = CoroutineScope(Dispatchers.IO)

    @After fun tearDown() {
        scope.cancel()
        System.clearProperty("firebase.remoteconfig.file")
    }

    private fun fetchedConfig(text: String): FirebaseRemoteConfig {
        val file = File.createTempFile("remote", ".properties").apply { writeText(text); deleteOnExit() }
        System.setProperty("firebase.remoteconfig.file", file.path)
        return FirebaseRemoteConfig.getInstance().apply { fetchAndActivate() }
    }

    // Collects the first value off the main thread while the main looper runs the completion listener.
    private fun firstValue(impl: RemoteConfigImpl, key: String): Boolean {
        val result = CompletableDeferred<Boolean>()
        scope.launch { result.complete(impl.observeBool(key).first()) }
        repeat(100) {
            if (!result.isCompleted) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        }
        return result.getCompleted()
    }

    @Test
    fun flagIsReadOnceTheConfigIsInitializedAndLaterReadsSkipTheWait() {
        val impl = RemoteConfigImpl(fetchedConfig("brilarix_enabled=true\nbad_flag=maybe\n"))
        assertTrue(firstValue(impl, "brilarix_enabled"))
        assertTrue(impl.initialized)
        // A value that is no boolean reads as false instead of failing the flow.
        assertEquals(false, firstValue(impl, "bad_flag"))
    }

    @Test
    fun aConfigThatFailedToFetchStopsAskingWhenNobodyCollectsAnyMore() {
        // Offline: the fetch fails, and while the flag is collected each answer asks again.
        System.setProperty("firebase.remoteconfig.file", File.createTempFile("offline", ".properties").apply { delete() }.path)
        val impl = RemoteConfigImpl(FirebaseRemoteConfig.getInstance().apply { fetchAndActivate() })
        val collecting = scope.launch { impl.observeBool("brilarix_enabled").first() }
        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + 10_000
        while (looper.isIdle && System.currentTimeMillis() < deadline) Thread.sleep(10)
        looper.runOneTask()
        collecting.cancel()
        repeat(3) { looper.runOneTask() }

        assertTrue(looper.isIdle)
    }
}
