/*
 * Reset screen contract: BaseView plus a callback for successful reset.
 */
package app.ui.entrypoints

import app.di20.BaseView

interface ResetPasswordView : BaseView {
    fun onResetSuccess()
}
