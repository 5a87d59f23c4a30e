package app.config

import android.app.Application
import android.os.Looper
import app.config.remote.RemoteConfigImpl
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.teltatix.app.core.common.domain.config.models.ForceUpdateInfo
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteConfigFlagsTest {

    private val scope = CoroutineScope(Job() + Dispatchers.Unconfined)
    private lateinit var config: RemoteConfigImpl

    @Before
    fun setUp() {
        val file = File.createTempFile("remote-config", ".properties").apply {
            writeText(
                "force_update_message=Please update\nforce_update_min_version=120\n" +
                    "force_update_required=true\nfeature_mixpanel=not-a-flag\nfeature_datadog=true\n" +
                    "feature_firebase_event=false\n"
            )
            deleteOnExit()
        }
        System.setProperty("firebase.remoteconfig.file", file.path)
        config = RemoteConfigImpl(FirebaseRemoteConfig.getInstance())
    }

    @After
    fun tearDown() {
        scope.cancel()
        System.clearProperty("firebase.remoteconfig.file")
    }

    /** Runs the main looper, where the fetch answers, until [done] holds. */
    private fun awaitMain(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun theVersionRuleCombinesMessageMinimumAndRequiredFlag() {
        var info: ForceUpdateInfo? = null
        scope.launch { ForceUpdateConfigInteractor(config).getForceUpdateInfo().collect { info = it } }
        awaitMain { info != null }

        assertEquals(ForceUpdateInfo("Please update", 120, true), info)
    }

    @Test
    fun eachSinkFollowsItsFlagAndAnUnreadableFlagKeepsItsDefault() {
        val flags = FeatureFlagConfigInteractor(config)
        var mixpanel: Boolean? = null
        var firebase: Boolean? = null
        var datadog: Boolean? = null
        flags.mixPanel(scope) { mixpanel = it }
        flags.firebaseEvent(scope) { firebase = it }
        flags.datadog(scope) { datadog = it }
        awaitMain { mixpanel != null && firebase != null && datadog != null }

        // An unreadable value keeps the sink's default, which is on for Mixpanel.
        assertEquals(true, mixpanel)
        assertEquals(false, firebase)
        assertEquals(true, datadog)
    }

    @Test
    fun aFetchThatKeepsFailingStopsWhenNobodyCollectsAnyMore() {
        // Offline: every fetch fails, and while the message is collected each failure fetches again.
        System.setProperty("firebase.remoteconfig.file", File.createTempFile("offline", ".properties").apply { delete() }.path)
        val collecting = scope.launch { config.forceUpdateMessage.collect {} }
        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + 10_000
        while (looper.isIdle && System.currentTimeMillis() < deadline) Thread.sleep(10)
        looper.runOneTask()
        collecting.cancel()
        repeat(3) { looper.runOneTask() }

        assertTrue(looper.isIdle)
    }
}
