package com.teltatix.app.base

import com.androidadvance.topsnackbar.TSnackbar

class SnackbarDismissCallback : TSnackbar.e_2() {

    /**
     * Empty body: the snackbar's callback has no effect.
     */
    override fun a() {

    }
}
