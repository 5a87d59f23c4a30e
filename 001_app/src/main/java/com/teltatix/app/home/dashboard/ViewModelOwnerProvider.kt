/*
 * Returns the fragment from FragmentOwnerProvider, as a ViewModelStoreOwner, on every call.
 */
package com.teltatix.app.home.dashboard

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(
    private val fragmentOwner: FragmentOwnerProvider
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = fragmentOwner()
}
