/*
 * Runnable that moves SystemForegroundService into the foreground with the given notification. It
 * passes the foreground service type only where the platform accepts it.
 */
package app.work.foreground;

import android.app.Notification;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.impl.foreground.SystemForegroundService;

public final class StartForegroundRunnable implements Runnable {
    public final int notificationId;
    public final int foregroundServiceType;
    public final SystemForegroundService service;
    public final Notification notification;

    public StartForegroundRunnable(@NonNull SystemForegroundService service,
                                   int notificationId,
                                   @NonNull Notification notification,
                                   int foregroundServiceType) {
        this.service = service;
        this.notificationId = notificationId;
        this.notification = notification;
        // The type is stored for every call but used only on API 29 and later.
        this.foregroundServiceType = foregroundServiceType;
    }

    public void run() {
        // startForeground with three arguments exists from API 29 (Q). On older versions the type
        // is dropped and only the id and notification are passed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            service.startForeground(notificationId, notification, foregroundServiceType);
        } else {
            service.startForeground(notificationId, notification);
        }
    }
}
