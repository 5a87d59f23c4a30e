/*
 * Suspending invoker that forwards the alarm-permission request to the presenter's view.
 */
package app.hilt.wiring

class AskAlarmPermissionSuspend(
    private val presenter: HomePresenter
) {
    suspend operator fun invoke() = presenter.view.requestAlarmPermission()
}
