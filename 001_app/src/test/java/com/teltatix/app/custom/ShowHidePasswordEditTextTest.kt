package com.teltatix.app.custom

import android.app.Application
import android.text.InputType
import androidx.appcompat.R
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShowHidePasswordEditTextTest {

    @Test
    fun theToggleShowsWhileTheFieldHoldsTextAndSwitchesTheMask() {
        val context = ApplicationProvider.getApplicationContext<Application>().apply { setTheme(R.style.Theme_AppCompat) }
        val field = ShowHidePasswordEditText(context)
        assertNull(field.compoundDrawablesRelative[2])

        field.setText("rahasia1")
        assertNotNull(field.compoundDrawablesRelative[2])
        assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD, field.inputType and InputType.TYPE_MASK_VARIATION)

        field.togglePasswordVisibility()
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, field.inputType and InputType.TYPE_MASK_VARIATION)

        field.setText("")
        assertNull(field.compoundDrawablesRelative[2])
    }
}
