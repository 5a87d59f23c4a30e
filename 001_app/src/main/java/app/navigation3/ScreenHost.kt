package app.navigation3

import androidx.fragment.app.h0_2

/**
 * Anything that can display a fragment and report whether it is showing.
 */
interface ScreenHost {
    fun showFragment(fragment: h0_2)
    fun isShowing(): Boolean
}
