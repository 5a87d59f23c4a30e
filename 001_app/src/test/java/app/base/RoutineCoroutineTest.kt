package app.base

import android.app.Application
import android.os.Looper
import app.network.callback.NetworkError
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoutineCoroutineTest {

    private class ScreenViewModel : DefaultStateViewModel(Dispatchers.Unconfined)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aFailureReachesTheScreenAndTheSpinnerEnds() {
        val model = ScreenViewModel()
        val failure = IOException("offline")
        runBlocking { model.runRoutine(action = { throw failure }) }
        idle()

        assertSame(failure, model.messages.value?.cause)
        assertEquals(false, model.loading.value)
    }

    @Test
    fun cancellationIsNotShownButAnErrorCallbackGetsEverything() {
        val model = ScreenViewModel()
        runBlocking { model.runRoutine(action = { throw CancellationException("left") }) }
        val handled = mutableListOf<NetworkError>()
        runBlocking {
            model.runRoutine(action = { throw CancellationException("left") }, errorCallback = { handled += it })
        }
        idle()

        assertNull(model.messages.value)
        assertEquals("left", handled.single().cause?.message)
    }

    @Test
    fun withoutTheSpinnerOnlyTheCompletionCallbackRuns() {
        val model = ScreenViewModel()
        var completed = 0
        runBlocking { model.runRoutine(action = {}, callLoading = false, onCallCompleted = { completed++ }) }
        idle()

        assertEquals(1, completed)
        assertNull(model.loading.value)
    }
}
