package app.common

import android.app.Application
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditTextKtTest {

    private val field = EditText(ApplicationProvider.getApplicationContext<Application>())

    @Test
    fun sanitizedInputKeepsDigitsInTheFieldAndReportsTheGroupedAmount() {
        val reported = mutableListOf<String>()
        field.bindSanitizedInput { reported.add(it) }

        field.setText("Rp 01.500.000")

        assertEquals("1500000", field.text.toString())
        assertEquals("1.500.000", reported.last())
    }

    @Test
    fun textCallbackSkipsEmptyTextUnlessAskedToEmitAlways() {
        val onlyFilled = mutableListOf<String>()
        val always = mutableListOf<String>()
        field.addTextChangedCallback(false) { onlyFilled.add(it) }
        field.addTextChangedCallback(true) { always.add(it) }

        field.setText("abc")
        field.setText("")

        assertEquals(listOf("abc"), onlyFilled)
        assertEquals(listOf("abc", ""), always)
    }
}
