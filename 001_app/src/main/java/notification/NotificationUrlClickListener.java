/*
 * Click handler for a notification row that forwards the notification's URL to the listener held
 * by the row's view holder.
 */
package notification;

import android.view.View;

import com.teltatix.app.network.model.NotificationEntities;

public final class NotificationUrlClickListener implements View.OnClickListener {
    public final NotificationAdapter.NotificationViewHolder viewHolder;
    public final NotificationEntities notificationEntities;
    public NotificationUrlClickListener(NotificationAdapter.NotificationViewHolder viewHolder, NotificationEntities notificationEntities) {
        this.viewHolder = viewHolder;
        this.notificationEntities = notificationEntities;
    }

    @Override
    public final void onClick(View view) {
        NotificationAdapter.NotificationViewHolder viewHolder = this.viewHolder;
        NotificationEntities notificationEntities = this.notificationEntities;
        // The listener is read from the holder at click time, so whichever listener the holder
        // holds when clicked receives the URL.
        viewHolder.getListener().onNotificationClick(notificationEntities.getUrl());
    }
}
