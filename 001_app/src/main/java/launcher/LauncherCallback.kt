/*
 * Forwards each result to whatever function the callback state holds when the result arrives.
 */
package launcher

import n0.o3_2

class LauncherCallback(callbackState: o3_2<(Any?) -> Unit>) : androidx.activity.result.b_2<Any?> {
    val callbackState: o3_2<(Any?) -> Unit> = callbackState

    override fun a(result: Any?) {
        val onResult: (Any?) -> Unit = callbackState.value
        onResult(result)
    }
}
