/*
 * Screen contract adding a submit-success hook to the BaseView methods.
 */
package app.schedule2

import app.base.BaseView

interface ScheduleView : BaseView {
    fun showSubmitSuccess()
}
