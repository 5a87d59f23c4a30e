/*
 * Adds Hilt injection to a BasicFragment: one FragmentComponentManager is created on demand, the
 * host context is wrapped so it can reach the fragment's component, and the LoanFragment is
 * injected once when first attached. Each onAttach overload first calls super, then
 * initializeComponentContext, then injects if not yet done. getContext,
 * getDefaultViewModelProviderFactory and onGetLayoutInflater all expose Hilt-aware versions of
 * what BasicFragment would return.
 */
package com.teltatix.app.home.loan;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.teltatix.app.stilib.base.BasicFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import jd.LoanFragmentComponent;

/**
 * Unlike the presenter-based bases, this one has no type parameter; the onAttach casts assume the
 * instance is a LoanFragment.
 */
public abstract class Hilt_LoanFragment extends BasicFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public boolean contextFixDisabled;
    /**
     * Volatile pairs with componentLock so the double-checked creation in componentManager
     * publishes a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards injection; it is flipped before inject so a second attach skips it.
     */
    public boolean injected = false;

    @Override
    public final GeneratedComponentManager componentManager() {
        // Fast path without locking; the second check inside the lock stops two threads each
        // creating a manager.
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
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null super context means not attached; unless the fix flag is true, null is returned
        // rather than a stale wrapper.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    /**
     * Public here, but like the other bases it is idempotent: once contextWrapper is set, later
     * calls do nothing.
     */
    public final void initializeComponentContext() {
        if (this.contextWrapper != null) {
            return;
        }
        // Must run after super.onAttach, since the wrapper is built over super.getContext().
        this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Context is wrapped before injection so anything injected sees the wrapped context.
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((LoanFragmentComponent) generatedComponent()).inject((LoanFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails when the stored wrapper belongs to another activity, which happens if the same
        // instance is re-attached elsewhere.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((LoanFragmentComponent) generatedComponent()).inject((LoanFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call makes a fresh wrapper around the inflater, separate from contextWrapper.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
