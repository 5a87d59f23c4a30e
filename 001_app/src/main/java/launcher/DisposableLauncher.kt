/*
 * Disposal calls b() on the held launcher and throws when none has been set.
 */
package launcher

import n0.u0_2

class DisposableLauncher(val launcher: LauncherHolder<Any?>) : u0_2 {
    override fun dispose() {
        launcher.launcher?.b() ?: throw IllegalStateException("Launcher has not been initialized")
    }
}
