/*
 * Hooks dependency injection into an activity built on BaseViewModelActivity. The constructor
 * registers a context-available listener, and when the activity receives its context, the listener
 * calls inject. inject fetches the activity component lazily and injects the
 * ApplyForKycTierActivity fields once. The component manager is created on first use under a lock,
 * and the default ViewModel factory is routed through DefaultViewModelFactories.
 */
package com.teltatix.app.home.dashboard.bridabex.origination.kyc.kyc_tier;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.teltatix.app.base.BaseViewModelActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ApplyForKycTierActivity extends BaseViewModelActivity implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_ApplyForKycTierActivity() {
        // Registering in the constructor, before any context exists, makes injection run as soon
        // as the context arrives, ahead of onCreate.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                Hilt_ApplyForKycTierActivity.this.inject();
            }
        });
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final ActivityComponentManager componentManager() {
        // Double-checked creation on a volatile field: no locking after the first call, and no
        // second manager if two threads race.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Public and non-final, so a subclass can supply a different manager.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.activity.ComponentActivity, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory from the superclass instead of replacing it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag keeps injection to a single run even if inject is called again.
        if (!this.injected) {
            this.injected = true;
            ((ApplyForKycTierActivity_GeneratedInjector) generatedComponent()).injectApplyForKycTierActivity((ApplyForKycTierActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
