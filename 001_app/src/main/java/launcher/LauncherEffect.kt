/*
 * When run, passes key, contract and a LauncherCallback to registry.d, stores the returned
 * launcher in the shared holder, and returns a DisposableLauncher over that holder for later
 * release.
 */
package launcher

import n0.o1_2
import n0.u0_2
import n0.v0_2

class LauncherEffect(
    val launcherState: LauncherHolder<Any?>,
    val registry: androidx.activity.result.f_2,
    val key: String,
    val contract: f.c_2,
    val callbackState: o1_2<(Any?) -> Unit>
) : (v0_2) -> u0_2 {
    override fun invoke(scope: v0_2): u0_2 {
        launcherState.launcher = registry.d(key, contract, LauncherCallback(callbackState))
        return DisposableLauncher(launcherState)
    }
}
