/*
 * Mirror of the negative handler for a positive rating. The negative button is set GONE, so it no
 * longer takes space, and the positive button switches to its selected drawable.
 */
package com.teltatix.app.home.cart.ordering.feedback

import android.view.View
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import com.teltatix.app.R

class PositiveSelectHandler(
    private val negButton: ImageButton, private val positiveButton: ImageButton,
    private val dialog: OrderFeedbackDialog
) : () -> Unit {
    override fun invoke() {
        negButton.visibility = View.GONE
        positiveButton.background = ContextCompat.getDrawable(
            dialog.requireContext(),
            R.drawable.ic_order_feedback_positive_selected
        )
    }
}
