package com.teltatix.app.base

import android.os.Bundle
import android.view.View

/**
 * Bottom sheet bound to a [BaseViewModel]: the view model's spinner drives the loading callbacks
 * and each of its error events is shown through [showError].
 */
abstract class ViewModelBottomSheetDialogFragment : Hilt_ViewModelBottomSheetDialogFragment() {

    abstract fun getViewModel(): BaseViewModel

    abstract fun onLoadingStarted()

    abstract fun onLoadingFinished()

    abstract fun showError(message: String)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getViewModel().spinnerVisible.observe(viewLifecycleOwner) { loading ->
            if (loading == true) onLoadingStarted() else onLoadingFinished()
        }
        getViewModel().errorEvent.observe(viewLifecycleOwner) { error ->
            showError(error.errorMessage)
        }
    }
}
