/*
 * Wires dependency injection into a BaseViewModelActivity subclass. A listener added in the
 * constructor calls inject once the activity has a context. inject then gets the activity
 * component from a lazily built ActivityComponentManager and injects the SubmitKycTierActivity
 * fields only once. The default ViewModel factory is passed through DefaultViewModelFactories, and
 * the component manager is guarded by a lock on first creation.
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

public abstract class Hilt_SubmitKycTierActivity extends BaseViewModelActivity implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_SubmitKycTierActivity() {
        // The listener is added before any context exists, so the injected fields are set when the
        // context becomes available, before onCreate.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                Hilt_SubmitKycTierActivity.this.inject();
            }
        });
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final ActivityComponentManager componentManager() {
        // The outer check skips the lock after creation; the inner check under the lock prevents
        // two managers when threads race.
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
     * Overridable factory for the manager, used only by componentManager.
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
        // The superclass default factory is kept and wrapped, not discarded.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Guards against a second injection if inject is called more than once.
        if (!this.injected) {
            this.injected = true;
            ((SubmitKycTierActivity_GeneratedInjector) generatedComponent()).injectSubmitKycTierActivity((SubmitKycTierActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
