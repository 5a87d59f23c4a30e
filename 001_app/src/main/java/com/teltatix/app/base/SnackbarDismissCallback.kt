/*
 * An empty dismissal callback for top snackbars; dismissal triggers nothing.
 */
package com.teltatix.app.base

import com.androidadvance.topsnackbar.TSnackbar

class SnackbarDismissCallback : TSnackbar.Callback() {

    override fun onDismissed(snackbar: TSnackbar?, event: Int) {

    }
}
