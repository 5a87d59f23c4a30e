package app.dialog

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.teltatix.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoadingDialogTest {

    private fun activity() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun showsTheMessageSetBeforeAndAfterShowAndCannotBeCancelled() {
        val dialog = LoadingDialog(activity()).apply { message = "Please wait" }
        dialog.show()

        val text = dialog.findViewById<TextView>(R.id.loading_message)
        assertTrue(dialog.isShowing)
        assertEquals("Please wait", text.text.toString())
        assertEquals(View.VISIBLE, text.visibility)

        dialog.message = "Sending"
        assertEquals("Sending", text.text.toString())

        ShadowDialog.getLatestDialog().onBackPressed()
        assertTrue(dialog.isShowing)
    }

    @Test
    fun hidesTheMessageLineWithoutAMessage() {
        val dialog = LoadingDialog(activity())
        dialog.show()

        assertEquals(View.GONE, dialog.findViewById<TextView>(R.id.loading_message).visibility)
        dialog.dismiss()
        assertFalse(dialog.isShowing)
    }
}
