/*
 * Keeps a weakly held set of lifecycle listeners and passes the host's start, stop and destroy
 * events on to them. Two flags record the latest state, so a listener added late is brought up to
 * date at once.
 */
package app.lifecycle.monitor;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import util.CollectionUtil;

public final class LifecycleTracker implements LifecycleListenerRegistry {

    /**
     * Backed by a WeakHashMap, so a listener that nothing else references can disappear without
     * removeListener; adding the same listener twice keeps one entry.
     */
    public final Set<LifecycleListener> lifecycleListeners =
            Collections.newSetFromMap(new WeakHashMap<LifecycleListener, Boolean>());
    public boolean isStarted;
    public boolean isDestroyed;

    @Override
    public final void addListener(LifecycleListener listener) {
        lifecycleListeners.add(listener);
        // Brings the newcomer up to date: destroyed outranks started, and a listener added before
        // any start gets onStop. Re-adding a listener that is already present calls it again.
        if (isDestroyed) {
            listener.onDestroy();
        } else if (isStarted) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    @Override
    public final void removeListener(LifecycleListener listener) {
        lifecycleListeners.remove(listener);
    }

    public final void onDestroy() {
        // isDestroyed is never cleared, so every later addListener goes straight to onDestroy.
        isDestroyed = true;
        for (LifecycleListener lifecycleListener : CollectionUtil.snapshot(lifecycleListeners)) {
            lifecycleListener.onDestroy();
        }
    }

    public final void onStart() {
        isStarted = true;
        for (LifecycleListener lifecycleListener : CollectionUtil.snapshot(lifecycleListeners)) {
            lifecycleListener.onStart();
        }
    }

    public final void onStop() {
        // Clearing isStarted means listeners added from now on receive onStop until the next
        // onStart.
        isStarted = false;
        for (LifecycleListener lifecycleListener : CollectionUtil.snapshot(lifecycleListeners)) {
            lifecycleListener.onStop();
        }
    }
}
