package com.teltatix.app.home.order_detail

import com.teltatix.app.custom.dialog.WarningDialogWithDoubleButton

class DoubleButtonCallback(
    private val onCancel: () -> Unit
) : WarningDialogWithDoubleButton.ResultCallback {

    /**
     * Only the second button (the dialog reports it as false) runs onCancel; the first does nothing.
     */
    override fun onResult(isPositiveClick: Boolean) {
        if (!isPositiveClick) {
            onCancel()
        }
    }
}
