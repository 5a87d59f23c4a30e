/*
 * Connects the activity's context-available callback to dependency injection.
 * Hilt_DraftOrderListActivity registers this listener in its constructor. When the callback fires,
 * it sets the activity's shared injected flag and calls injectActivity on the activity's
 * component.
 */
package com.teltatix.app.home.dashboard.compose.draftorder.screen;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

public final class DraftOrderActivityContextListener implements OnContextAvailableListener {
    public final Hilt_DraftOrderListActivity activity;

    public DraftOrderActivityContextListener(Hilt_DraftOrderListActivity hilt_DraftOrderListActivity) {
        this.activity = hilt_DraftOrderListActivity;
    }

    // Injects the activity once, the first time a context becomes available.
    @Override
    public final void onContextAvailable(Context context) {
        Hilt_DraftOrderListActivity hiltActivity = this.activity;
        // The flag is set before injecting, so any later callback for the same activity instance
        // does nothing.
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            DraftOrderListEntryPoint entryPoint = (DraftOrderListEntryPoint) hiltActivity.generatedComponent();
            DraftOrderListActivity target = (DraftOrderListActivity) UnsafeCasts.unsafeCast(hiltActivity);
            entryPoint.injectActivity();
        }
    }
}
