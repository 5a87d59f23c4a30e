/*
 * Abstract broadcast receiver; its onReceive does nothing unless a subclass overrides it.
 */
package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

abstract class BaseReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
    }
}
