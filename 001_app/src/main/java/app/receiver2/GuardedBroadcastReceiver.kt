/*
 * Base receiver with an atomic registered flag, starting false, that can be read and set within
 * the module.
 */
package app.receiver2

import android.content.BroadcastReceiver
import java.util.concurrent.atomic.AtomicBoolean

abstract class GuardedBroadcastReceiver : BroadcastReceiver() {

    internal val registered = AtomicBoolean(false)
}
