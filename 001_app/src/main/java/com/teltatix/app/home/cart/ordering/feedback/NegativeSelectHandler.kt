/*
 * Shows the negative choice as selected in the starting scene. The positive button is set GONE, so
 * it no longer takes space, and the negative button gets its selected drawable.
 */
package com.teltatix.app.home.cart.ordering.feedback

import android.view.View
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import com.teltatix.app.R

class NegativeSelectHandler(
    private val positiveButton: ImageButton, private val negativeButton: ImageButton,
    private val dialog: OrderFeedbackDialog
) : () -> Unit {
    override fun invoke() {
        positiveButton.visibility = View.GONE
        negativeButton.background = ContextCompat.getDrawable(
            dialog.requireContext(),
            R.drawable.ic_order_feedback_negative_selected
        )
    }
}
