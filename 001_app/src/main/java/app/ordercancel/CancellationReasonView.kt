/*
 * Extends the base view with a callback for a confirmed cancellation.
 */
package app.ordercancel

import app.di20.BaseView

interface CancellationReasonView : BaseView {
    fun onCancellationConfirmed()
}
