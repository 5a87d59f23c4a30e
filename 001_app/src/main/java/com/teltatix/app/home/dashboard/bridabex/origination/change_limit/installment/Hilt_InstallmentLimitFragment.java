/*
 * Adds Hilt injection to a BaseFragment that is generic over its presenter type. On attach it
 * builds a component-aware context wrapper once, then looks up the fragment's component through a
 * lazily created FragmentComponentManager and injects the InstallmentLimitFragment fields once.
 * getContext and the layout inflater return the wrapped context, and the default ViewModel factory
 * is routed through DefaultViewModelFactories. The attach callbacks share componentContext,
 * contextFixDisabled and injected.
 */
package com.teltatix.app.home.dashboard.bridabex.origination.change_limit.installment;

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

import installmentcomponent.InstallmentLimitFragmentComponent;

import presenter.BasePresenter;

public abstract class Hilt_InstallmentLimitFragment<P extends BasePresenter<?>> extends BaseFragment<P> implements GeneratedComponentManagerHolder {
    /**
     * Stays null until the first attach or getContext call; after that it is only read.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile, so the lock-free read in componentManager never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();
    /**
     * Set together with componentContext; when true, getContext still returns the wrapper once the
     * fragment has lost its base context.
     */
    public boolean contextFixDisabled;

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final GeneratedComponentManager componentManager() {
        // The first check avoids the lock once the manager exists. The second check, under the
        // lock, keeps two racing threads from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // A detached fragment with the fix enabled returns null. A true contextFixDisabled implies
        // a wrapper was already built, so the disabled case returns that cached wrapper.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            // Runs only on the first call, so the wrapper and flag always describe the same base
            // context.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Both attach overloads can reach this block; the flag makes injection happen only on
        // whichever runs first.
        if (!this.injected) {
            this.injected = true;
            ((InstallmentLimitFragmentComponent) generatedComponent()).inject((InstallmentLimitFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries the component-aware wrapper, so views inflated for this
        // fragment resolve against its component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Passes on the first attach, when no wrapper exists, or on a re-attach to the same
        // activity. Any other activity throws, since the cached wrapper is tied to the old host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((InstallmentLimitFragmentComponent) generatedComponent()).inject((InstallmentLimitFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
