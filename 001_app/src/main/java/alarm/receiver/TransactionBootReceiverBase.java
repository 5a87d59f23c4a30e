/*
 * Injects Hilt dependencies into the boot receiver subclass when its first broadcast arrives. It
 * fetches the application-level component from the incoming context and injects through the entry
 * point declared in TransactionBootReceiverComponent, so later broadcasts skip the work.
 */
package alarm.receiver;

import android.content.Context;
import android.content.Intent;

import com.teltatix.app.alarm.TransactionBootReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.internal.Intrinsics;

import app.receiver.BaseReceiver;

public abstract class TransactionBootReceiverBase extends BaseReceiver {
  public volatile boolean injected = false;
  public final Object injectLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    if (!injected) {
        synchronized (injectLock) {
            // Re-checked under injectLock so that two calls racing past the volatile read still
            // inject only once.
            if (!injected) {
                TransactionBootReceiverComponent component =
                    ( (TransactionBootReceiverComponent)
                    BroadcastReceiverComponentManager.generatedComponent(context));
                component.inject((TransactionBootReceiver) UnsafeCasts.unsafeCast(this));
                injected = true;
            }
        }
    }
        Intrinsics.checkNotNullParameter(context, "context");
    }

}
