package app.textwatch

import android.app.Application
import androidx.appcompat.widget.AppCompatEditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CurrencyTextWatcherTest {
    private val reported = mutableListOf<String>()
    private val field = AppCompatEditText(RuntimeEnvironment.getApplication()).apply {
        addTextChangedListener(CurrencyTextWatcher(this) { reported += it })
    }

    @Test
    fun typedDigitsShowAsRupiahAndReportTheBareNumber() {
        field.setText("1500000")
        assertEquals("Rp1.500.000", field.text.toString())
        assertEquals(field.text!!.length, field.selectionEnd)
        assertEquals("1500000", reported.last())
    }

    @Test
    fun textWithoutDigitsClearsTheField() {
        field.setText("abc")
        assertEquals("", field.text.toString())
        assertEquals("", reported.last())
    }
}
