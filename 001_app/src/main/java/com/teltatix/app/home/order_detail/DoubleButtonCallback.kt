package com.teltatix.app.home.order_detail

import com.teltatix.app.custom.dialog.WarningDialogWithDoubleButton

class DoubleButtonCallback(
    private val onCancel: () -> Unit
) : WarningDialogWithDoubleButton.DoubleButtonListener {

    /**
     * Only the negative button runs onCancel, and the positive button does nothing here.
     */
    override fun onButtonClicked(isPositiveButton: Boolean) {
        if (!isPositiveButton) {
            onCancel()
        }
    }
}
