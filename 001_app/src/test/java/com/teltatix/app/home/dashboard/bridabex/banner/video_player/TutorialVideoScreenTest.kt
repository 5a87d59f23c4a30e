package com.teltatix.app.home.dashboard.bridabex.banner.video_player

import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.android.youtube.player.YouTubePlayerView
import com.teltatix.app.R
import com.teltatix.app.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import testutil.AppBackend
import testutil.FakeAndroidKeyStore
import testutil.composeNodes

/** The dashboard's tutorial videos: the member taps a tutorial and the player gets its video id. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class TutorialVideoScreenTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    private val phone = "081300008002"

    @Test
    fun aTappedTutorialPlaysItsVideo() {
        // The player key is a run setting read by the native secrets stand-in.
        System.setProperty("teltatix.googleMapKey", "local-run-key")
        AppBackend.start()
        AppBackend.member(phone)
        AppBackend.creditLine("3171234567890082")
        val home = Robolectric.buildActivity(HomeActivity::class.java, AppBackend.logIn(phone)).setup().get()

        val tutorial = AppBackend.await { find(home.findViewById(R.id.tutorialComposeView), "tutorialItem0") }
        generateSequence(listOf(tutorial)) { nodes -> nodes.flatMap { it.children }.ifEmpty { null } }.flatten()
            .first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        val opened = AppBackend.await { shadowOf(home).nextStartedActivity }
        assertEquals(YoutubeVideoPlayerActivity::class.java.name, opened.component?.className)

        val player = Robolectric.buildActivity(YoutubeVideoPlayerActivity::class.java, opened).setup().get()
        val shown = (player.findViewById<YouTubePlayerView>(R.id.youtubeView).getChildAt(0) as TextView).text.toString()
        assertEquals("TUTORIAL01", shown)
    }

    /** The Compose node tagged [tag] under [view], if it is shown. */
    private fun find(view: View, tag: String): SemanticsNode? =
        composeNodes(view).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
}
