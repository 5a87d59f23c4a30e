package app.home.draftorder

import com.androidadvance.topsnackbar.TSnackbar

/**
 * Snackbar callback with an empty handler.
 */
class DeleteSnackbarCallback : TSnackbar.Callback() {
    /**
     * This override is empty, so nothing happens when it is called.
     */
    override fun onDismissed(snackbar: TSnackbar, event: Int) {
    }
}
