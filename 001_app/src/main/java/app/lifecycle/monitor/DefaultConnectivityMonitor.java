/*
 * Watches network connectivity through the CONNECTIVITY_ACTION broadcast and reacts when the
 * device goes back online. onStart takes a fresh reading and registers the receiver, and onStop
 * unregisters it. The isRegistered flag makes repeated start or stop calls harmless. The receiver
 * compares each new reading with the stored isConnected and acts only on a change; only the
 * reconnect direction does any work on the callback.
 */
package app.lifecycle.monitor;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import checks.NullChecks;

public final class DefaultConnectivityMonitor implements ConnectivityMonitor {

    /**
     * Always the application context, because the constructor unwraps whatever it is given;
     * register and unregister both go through this one object, which unregisterReceiver requires.
     */
    public final Context context;
    public final ConnectivityMonitorCallback callback;

    /**
     * Last reading, first set by onStart and then replaced on each broadcast; the receiver
     * compares against it to detect transitions.
     */
    public boolean isConnected;
    /**
     * True only between a successful registerReceiver and the matching unregister, so onStop never
     * unregisters a receiver that was never registered, which would throw
     * IllegalArgumentException.
     */
    public boolean isRegistered;

    public final BroadcastReceiver receiver =
            new BroadcastReceiver() {
                @Override
                public final void onReceive(Context appContext, Intent intent) {
                    boolean wasConnected = isConnected;
                    isConnected = isConnectedToNetwork(appContext);
                    // Only a transition continues: a stored false followed by a reading of true
                    // runs the reconnect branch, while true followed by true returns at once.
                    if (wasConnected != isConnected) {
                        if (Log.isLoggable("ConnectivityMonitor", Log.DEBUG)) {
                        }
                        ConnectivityMonitorCallback connectivityMonitorCallback = callback;
                        boolean isConnected1 = DefaultConnectivityMonitor.this.isConnected;

                        // The field is typed as the empty interface, so it is cast back to b_2;
                        // the constructor only accepts b_2, so the cast holds for every instance
                        // built here.
                        com.bumptech.glide.g_2.b_2 listener = (com.bumptech.glide.g_2.b_2) connectivityMonitorCallback;

                        if (isConnected1) {
                            // a.b() runs while holding the monitor of the callback's this$0, so it
                            // cannot overlap with anything else that synchronizes on that object.
                            synchronized (listener.this$0) {
                                listener.a.b();
                            }
                        } else {
                            // On disconnect only getClass is called, which does nothing but throw
                            // if the listener is null.
                            listener.getClass();
                        }
                    }
                }
            };

    public DefaultConnectivityMonitor(Context context, com.bumptech.glide.g_2.b_2 callback) {
        this.context = context.getApplicationContext();
        this.callback = callback;
    }

    /**
     * Reports connected only when an active network exists and says it is connected, so null
     * network info counts as offline; a RuntimeException from the manager is treated as connected.
     */
    @SuppressLint("MissingPermission")
    public static boolean isConnectedToNetwork(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NullChecks.checkNotNull(connectivityManager);
        NetworkInfo networkInfo;
        try {
            networkInfo = connectivityManager.getActiveNetworkInfo();
        } catch (RuntimeException e) {
            Log.isLoggable("ConnectivityMonitor", Log.WARN);
            return true;
        }
        return networkInfo != null && networkInfo.isConnected();
    }

    @Override
    public final void onStart() {
        if (isRegistered) return;

        // The reading is taken before registering so the first broadcast is compared with the real
        // current state, not the field's default of false.
        isConnected = isConnectedToNetwork(context);
        try {
            context.registerReceiver(
                    receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            isRegistered = true;
        } catch (SecurityException e) {
            Log.isLoggable("ConnectivityMonitor", Log.WARN);
        }
    }

    @Override
    public final void onStop() {
        if (!isRegistered) return;

        context.unregisterReceiver(receiver);
        isRegistered = false;
    }

    /**
     * The receiver is only ever released in onStop, so there is nothing to do here.
     */
    @Override
    public final void onDestroy() {}
}
