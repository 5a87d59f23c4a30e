/*
 * An EditText whose input connection turns a soft-keyboard deletion of exactly one character
 * before the cursor into a DEL key press, so code that watches key events sees backspace. Every
 * other deletion passes through unchanged.
 */
package com.teltatix.app.custom

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import androidx.appcompat.widget.AppCompatEditText

class AwanEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    inner class DeleteAwareInputConnection(inputConnection: InputConnection) : InputConnectionWrapper(inputConnection, true) {

        override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
            // Sends the down event and then the up event. && skips the up event if the down event
            // is rejected, so the result is true only when both are accepted.
            return if (beforeLength == 1 && afterLength == 0) {
                // backspace
                this.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) && this.sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
            } else super.deleteSurroundingText(beforeLength, afterLength)
        }

    }

    /**
     * Wraps each new connection, and stays null if the base class returns none.
     */
    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? =
    super.onCreateInputConnection(outAttrs)?.let { DeleteAwareInputConnection(it) }

}
