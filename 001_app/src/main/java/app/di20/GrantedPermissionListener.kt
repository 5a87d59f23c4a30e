/*
 * Wraps a no-argument action as a permission-state callback that runs it only on GRANTED and
 * ignores every other state.
 */
package app.di20

class GrantedPermissionListener(private val target: () -> Unit): (PermissionActivity2.PermissionState) -> Unit {

    override fun invoke(p1: PermissionActivity2.PermissionState) {
        when (p1) {
            PermissionActivity2.PermissionState.GRANTED -> {
                target.invoke()
            }
            else -> {
                // no-op
            }
        }
    }

}
