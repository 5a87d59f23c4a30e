/*
 * Injects the notification broadcast receiver from the application-wide component the first time
 * it receives a broadcast, then checks the context argument for null.
 */
package app.notification2;

import android.content.Context;
import android.content.Intent;

import app.receiver.BaseReceiver;

import com.teltatix.app.alarm.local_notification.NotificationBroadcast;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.internal.Intrinsics;

public abstract class BroadcastReceiverBase extends BaseReceiver {
    public volatile boolean injected = false;
    public final Object injectLock = new Object();

    @Override
    public void onReceive(
        Context context,
        Intent intent
    ) {
        // Double-checked on the volatile flag, so later broadcasts skip the lock and concurrent
        // first broadcasts inject only once.
        if (!injected) {
            synchronized (injectLock) {
                if (!injected) {
                    ((BroadcastReceiverEntryPoint)BroadcastReceiverComponentManager.generatedComponent(context)).inject((NotificationBroadcast)UnsafeCasts.unsafeCast(this));

                    // Set only after injection returns, so a failed injection is tried again on
                    // the next broadcast.
                    injected = true;
                }
            }
        }

        Intrinsics.checkNotNullParameter(context, "context");
    }
}
