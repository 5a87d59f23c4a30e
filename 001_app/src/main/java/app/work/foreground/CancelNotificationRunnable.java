/*
 * Runnable that, when run, cancels the notification with the stored id through the service's
 * mNotificationManager.
 */
package app.work.foreground;

import androidx.work.impl.foreground.SystemForegroundService;

public final class CancelNotificationRunnable implements Runnable {
    public final int notificationId;
    public final SystemForegroundService service;

    public CancelNotificationRunnable(SystemForegroundService service, int id) {
        this.service = service;
        this.notificationId = id;
    }

    public void run() {
        // This acts only on the id; cancelling an id that is not showing has no effect.
        service.mNotificationManager.cancel(notificationId);
    }
}
