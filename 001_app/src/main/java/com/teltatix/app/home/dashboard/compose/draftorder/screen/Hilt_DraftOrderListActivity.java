/*
 * Base activity that owns the lazily built activity component. It registers
 * DraftOrderActivityContextListener so that injection runs when a context first becomes available.
 * It also routes default view-model creation through Hilt's activity factory, wrapping the factory
 * that ComponentActivity would otherwise supply.
 */
package com.teltatix.app.home.dashboard.compose.draftorder.screen;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_DraftOrderListActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Shared with DraftOrderActivityContextListener, which reads and sets it so injection happens
     * only once.
     */
    public boolean injected = false;

    public Hilt_DraftOrderListActivity() {
        addOnContextAvailableListener(new DraftOrderActivityContextListener(this));
    }

    @Override
    public final GeneratedComponentManager componentManager() {
        // Double-checked locking on the volatile field: only the first caller to find null under
        // the lock builds the manager, and every later caller reuses it.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
