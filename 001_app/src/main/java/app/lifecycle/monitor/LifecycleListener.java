/*
 * The three lifecycle callbacks that LifecycleTracker passes on to each registered listener.
 */
package app.lifecycle.monitor;

public interface LifecycleListener {

    void onStart();

    void onDestroy();

    void onStop();
}
