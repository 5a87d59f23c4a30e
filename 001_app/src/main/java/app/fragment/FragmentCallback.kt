package app.fragment

import androidx.fragment.app.h0_2

/**
 * Lets a host attach a fragment transaction and report whether it is ready.
 */
interface FragmentCallback {
    fun attachFragment(fragmentTransaction: h0_2)
    fun isReady(): Boolean
}
