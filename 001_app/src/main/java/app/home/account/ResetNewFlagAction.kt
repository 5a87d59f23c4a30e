/*
 * Action that clears the fragment's pendingFlag when invoked.
 */
package app.home.account

import com.teltatix.app.home.account.AccountFragment

class ResetNewFlagAction(private val fragment: AccountFragment) : () -> Unit {
    override fun invoke() {
        fragment.pendingFlag = false
    }
}
