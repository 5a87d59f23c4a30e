/*
 * A text callback that enables saveButton under the given view only while the text is non-empty.
 */
package com.teltatix.app.stilib.ui.dialog.spinner

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.teltatix.app.R

class SaveButtonEnabler(private val view: View): (String) -> Unit{
    override fun invoke(text: String) {
        view.findViewById<AppCompatButton>(R.id.saveButton).isEnabled = text.isNotEmpty()
    }
}
