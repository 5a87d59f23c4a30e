/*
 * Gives a presenter-based BaseFragment its Hilt injection. On attach it builds a context wrapper
 * once, gets the fragment component from a lazily created FragmentComponentManager, and injects
 * the RegularLimitFragment fields exactly once. getContext and the layout inflater hand out the
 * wrapped context, and the default ViewModel factory is routed through DefaultViewModelFactories.
 * componentContext, contextFixDisabled and injected are the shared state across these callbacks.
 */
package com.teltatix.app.home.dashboard.bridabex.origination.change_limit.regular;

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

import regularcomponent.RegularLimitFragmentComponent;

import presenter.BasePresenter;

public abstract class Hilt_RegularLimitFragment<P extends BasePresenter<?>> extends BaseFragment<P> implements GeneratedComponentManagerHolder {
    /**
     * Null until first attach or getContext; this class never clears it.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so threads reading it without the lock see either null or a complete manager.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();
    /**
     * Set once beside componentContext; when true, getContext returns the wrapper even if the base
     * context is null.
     */
    public boolean contextFixDisabled;

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final GeneratedComponentManager componentManager() {
        // Lock-free fast path after creation; the re-check inside the lock stops duplicate
        // managers when two threads race past the first check.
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
        // Only a detached fragment with the fix enabled gets null. contextFixDisabled is true only
        // after a wrapper was built, so the other case reuses that wrapper.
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
            // Guarded by the null check, so the wrapper and the flag are computed once from the
            // same base context.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Reached from both attach overloads; the flag limits injection to the first of them.
        if (!this.injected) {
            this.injected = true;
            ((RegularLimitFragmentComponent) generatedComponent()).inject((RegularLimitFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater's context so inflated views can reach this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A cached wrapper must come from the same activity; re-attaching to another activity
        // throws instead of reusing a stale component.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((RegularLimitFragmentComponent) generatedComponent()).inject((RegularLimitFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
