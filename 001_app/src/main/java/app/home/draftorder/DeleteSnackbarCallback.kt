package app.home.draftorder

import com.androidadvance.topsnackbar.TSnackbar

/**
 * Snackbar callback with an empty handler.
 */
class DeleteSnackbarCallback : TSnackbar.e_2() {
    /**
     * This override is empty, so nothing happens when it is called.
     */
    override fun a() {
    }
}
