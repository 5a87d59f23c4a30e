package alarm.receiver;

import android.content.Context;
import android.content.Intent;

import com.teltatix.app.alarm.DortelorBootReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.internal.Intrinsics;

import app.receiver.BaseReceiver;

/**
 * Injects dependencies once, on the first broadcast, before the receiver handles anything.
 */
public abstract class DortelorBootReceiverBase extends BaseReceiver {
  public volatile boolean injected = false;
  public final Object injectLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    if (!injected) {
      synchronized (injectLock) {
        if (!injected) {
          DortelorBootReceiverComponent component =
              ((DortelorBootReceiverComponent)
                  BroadcastReceiverComponentManager.generatedComponent(context));
          component.inject((DortelorBootReceiver) UnsafeCasts.unsafeCast(this));
          injected = true;
        }
      }
    }
    Intrinsics.checkNotNullParameter(context, "context");
  }
}
