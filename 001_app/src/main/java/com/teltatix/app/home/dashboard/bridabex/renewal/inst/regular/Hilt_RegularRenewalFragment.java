/*
 * Connects a presenter-backed fragment to Hilt injection: it lazily creates one
 * FragmentComponentManager, wraps the host context so lookups reach the fragment's component, and
 * injects the fragment on its first attach. Both onAttach overloads run initializeComponentContext
 * and then the one-time injection, so anything needing the component or wrapped context should run
 * after attach. getContext and onGetLayoutInflater hand out wrapped contexts rather than the raw
 * host context.
 */
package com.teltatix.app.home.dashboard.bridabex.renewal.inst.regular;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.teltatix.app.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import l8.BasePresenter;

import tc.RegularRenewalFragmentComponent;

/**
 * The casts to RegularRenewalFragment in both onAttach methods assume the runtime object is that
 * subclass.
 */
public abstract class Hilt_RegularRenewalFragment<P extends BasePresenter<?>> extends BaseFragment<P> implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public boolean contextFixDisabled;
    /**
     * Volatile so the unlocked null check in componentManager sees a manager fully built by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set to true before inject runs, so a repeated attach of the same instance never injects
     * twice.
     */
    public boolean injected = false;

    private void initializeComponentContext() {
        if (this.contextWrapper != null) {
            return;
        }
        // super.getContext() is only non-null after super.onAttach, so this is built on attach;
        // the early return keeps the first wrapper for the fragment's lifetime.
        this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        // Read only alongside the wrapper, so the flag stays false until the first successful
        // initialization.
        this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }

    @Override
    public final GeneratedComponentManager componentManager() {
        // Double-checked locking: at most one manager is created even if two threads race here.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework's default factory is passed as the base that Hilt's fragment factory
        // builds on.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // After detach the super context is null; with the flag false this returns null like a
        // plain fragment, but with it true the earlier wrapper is returned instead.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        // super runs first so the host context exists when the wrapper is built.
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((RegularRenewalFragmentComponent) generatedComponent()).inject((RegularRenewalFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The wrapper is read before initializeComponentContext, so a first attach passes (null)
        // while a re-attach to a different activity fails with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((RegularRenewalFragmentComponent) generatedComponent()).inject((RegularRenewalFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a wrapper means views inflated here get a context that can
        // reach the fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
