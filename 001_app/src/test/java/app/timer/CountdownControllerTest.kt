package app.timer

import android.app.Application
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CountdownControllerTest {

    private val ticks = mutableListOf<String>()
    private var finished = false
    private val controller = CountdownController().apply {
        listener = object : CountdownController.TimerListener {
            override fun onTick(hour: String, minute: String, second: String) { ticks += "$hour:$minute:$second" }
            override fun onFinished() { finished = true }
        }
    }

    /** The order's confirmation window counts down as two-digit hours, minutes and seconds. */
    @Test
    fun ticksShowTheTimeLeftAndTheEndIsReported() {
        controller.start(3_723_000L)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("01:02:03", ticks.first())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(2))
        assertEquals(true, finished)
    }

    @Test
    fun stoppedCountdownsReportNothingMore() {
        controller.start(10_000L)
        shadowOf(Looper.getMainLooper()).idle()
        controller.stop()
        val seen = ticks.size
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        assertEquals(seen, ticks.size)
        assertEquals(false, finished)
    }
}
