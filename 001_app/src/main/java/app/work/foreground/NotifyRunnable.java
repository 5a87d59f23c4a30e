/*
 * Runnable that shows the given notification under the stored id through the service's
 * notification manager.
 */
package app.work.foreground;

import android.app.Notification;

import androidx.work.impl.foreground.SystemForegroundService;

public final class NotifyRunnable implements Runnable {
    public final int notificationId;
    public final SystemForegroundService service;
    public final Notification notification;

    public NotifyRunnable(SystemForegroundService service,
                   int id,
                   Notification notification) {
        this.service = service;
        this.notificationId = id;
        this.notification = notification;
    }

    public void run() {
        // NotificationManager.notify replaces a notification that already has the same id instead
        // of adding a second one.
        service.mNotificationManager.notify(notificationId, notification);
    }
}
