/*
 * Abstracts a screen that can be shown through a FragmentManager and asked whether it is showing.
 */
package app.navigation3

import androidx.fragment.app.FragmentManager

interface ScreenHost {
    fun show(manager: FragmentManager)
    fun isShowing(): Boolean
}
