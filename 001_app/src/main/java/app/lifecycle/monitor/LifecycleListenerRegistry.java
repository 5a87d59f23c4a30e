/*
 * Lets listeners join or leave lifecycle dispatch; LifecycleTracker is the implementation shown.
 */
package app.lifecycle.monitor;

public interface LifecycleListenerRegistry {

    void addListener(LifecycleListener listener);

    void removeListener(LifecycleListener listener);
}
