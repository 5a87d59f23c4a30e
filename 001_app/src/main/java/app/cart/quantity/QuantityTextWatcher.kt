/*
 * Saves the quantity field's text just before each edit into a shared holder, which the adapter
 * also passes to this row's minus and plus listeners.
 */
package app.cart.quantity

import android.text.Editable
import android.text.TextWatcher
import kotlin.jvm.internal.Ref

class QuantityTextWatcher(private val holder: Ref.ObjectRef<String>) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        holder.element = s.toString()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
