/*
 * Contract with two members: attach fragments through a given FragmentManager, and report a
 * Boolean readiness flag.
 */
package app.fragment

import androidx.fragment.app.FragmentManager

interface FragmentCallback {
    fun attachFragment(fragmentTransaction: FragmentManager)
    fun isReady(): Boolean
}
