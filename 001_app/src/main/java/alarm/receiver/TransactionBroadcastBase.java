/*
 * Performs one-time Hilt injection into the TransactionBroadcast subclass on its first broadcast;
 * once the volatile flag is set, later calls skip the lock entirely.
 */
package alarm.receiver;

import android.content.Context;
import android.content.Intent;

import com.teltatix.app.alarm.TransactionBroadcast;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.internal.Intrinsics;

import app.receiver.BaseReceiver;

public abstract class TransactionBroadcastBase extends BaseReceiver {
  public volatile boolean injected = false;

  public final Object injectLock = new Object();
  @Override
  public void onReceive(Context context, Intent intent) {
    if (!injected) {
      synchronized (injectLock) {
        if (!injected) {
          TransactionBroadcastComponent component =
              ((TransactionBroadcastComponent)
                  BroadcastReceiverComponentManager.generatedComponent(context));
          // unsafeCast assumes this instance really is a TransactionBroadcast, the only type the
          // entry point from TransactionBroadcastComponent can inject.
          component.inject((TransactionBroadcast) UnsafeCasts.unsafeCast(this));
          injected = true;
        }
      }
    }
    Intrinsics.checkNotNullParameter(context, "context");
  }
}
