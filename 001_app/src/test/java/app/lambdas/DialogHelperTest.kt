package app.lambdas

import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DialogHelperTest {

    private fun activity() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun buildsNothingWithoutALiveScreen() {
        val finishing = activity().apply { finish() }

        assertNull(DialogHelper.createAlertDialog(null, message = "m"))
        assertNull(DialogHelper.createAlertDialog(finishing, message = "m"))
    }

    @Test
    fun alwaysOffersOkAndAddsCancelOnlyWithItsListener() {
        val activity = activity()
        val plain = DialogHelper.createAlertDialog(activity, "Title", "Message")!!.show()
        assertEquals("OK", plain.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
        assertTrue(plain.getButton(AlertDialog.BUTTON_NEGATIVE).text.isNullOrEmpty())

        val clicks = mutableListOf<Int>()
        val withCancel = DialogHelper.createAlertDialog(
            activity, message = "Message", positiveButtonText = "Go",
            negativeButtonClick = DialogInterface.OnClickListener { _, which -> clicks += which }
        )!!.show()
        assertEquals("Go", withCancel.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
        withCancel.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(AlertDialog.BUTTON_NEGATIVE), clicks)
    }
}
