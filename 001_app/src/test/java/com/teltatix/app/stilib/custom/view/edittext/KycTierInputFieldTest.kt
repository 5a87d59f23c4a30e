package com.teltatix.app.stilib.custom.view.edittext

import android.app.Application
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import com.teltatix.app.R
import com.teltatix.app.stilib.data.model.response.Properties
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KycTierInputFieldTest {

    private val field = KycTierInputField(
        ApplicationProvider.getApplicationContext<Application>(),
        Robolectric.buildAttributeSet().build()
    )
    private val edit get() = field.getEdittext()!!
    private val arrow get() = field.findViewById<ImageView>(R.id.fieldDownArrowImageView)

    private fun maxLength() = (edit.filters.single() as InputFilter.LengthFilter).max

    @Test
    fun typedFieldsTakeFocusAndTheirInputTypeAndLength() {
        field.setFieldProperties(Properties(dataType = "NUMERIC_CURRENCY", maxLength = 12))

        assertEquals(InputType.TYPE_CLASS_NUMBER, edit.inputType)
        assertTrue(edit.isFocusable)
        assertEquals(12, maxLength())
        assertEquals(View.GONE, arrow.visibility)
    }

    @Test
    fun choosersShowAnArrowAndNeverTakeFocus() {
        var clicks = 0
        field.setListener(object : KycTierInputField.Listener {
            override fun onClick() { clicks++ }
        })
        field.setFieldProperties(Properties(dataType = "DROPDOWN_STRING"))

        assertEquals(View.VISIBLE, arrow.visibility)
        assertFalse(edit.isFocusable)
        assertEquals(256, maxLength())
        edit.performClick()
        assertEquals(1, clicks)
    }

    @Test
    fun unknownOrMissingTypesFallBackToPlainText() {
        field.setFieldProperties(null)

        assertEquals(InputType.TYPE_CLASS_TEXT, edit.inputType)
        assertFalse(edit.isFocusable)
        assertEquals(256, maxLength())
    }

    @Test
    fun errorLineShowsUntilHiddenAndEmptyTextLeavesTheField() {
        field.setFieldText("Budi")
        field.setFieldText("")
        field.setErrorText("Required")
        val error = field.findViewById<android.widget.TextView>(R.id.fieldErrorMessageTextView)

        assertEquals("Budi", field.getFieldText())
        assertEquals(View.VISIBLE, error.visibility)
        field.hideErrorText()
        assertEquals(View.GONE, error.visibility)
        assertEquals("", error.text.toString())
    }
}
