/*
 * Wires a presenter-backed fragment into Hilt: it creates one FragmentComponentManager on demand,
 * wraps the host context so it leads to the fragment's component, and injects
 * HistoryLoanBridaBexFragment the first time it is attached. The order inside each onAttach
 * matters: super first so the host context exists, then the wrapper, then injection. getContext
 * and onGetLayoutInflater return wrapped contexts, and the view model factory is Hilt's wrapper
 * around the default one.
 */
package com.teltatix.app.home.loan.bridabex.history;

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

import ld.HistoryLoanBridaBexFragmentComponent;

/**
 * Hilt base for HistoryLoanBridaBexFragment. It holds the fragment's component and injects the
 * fragment once, on first attach.
 */
public abstract class Hilt_HistoryLoanBridaBexFragment<P extends BasePresenter<?>> extends BaseFragment<P> implements GeneratedComponentManagerHolder {
    /**
     * Created lazily by initializeComponentContext and kept for the life of the instance.
     */
    public ContextWrapper contextWrapper;
    /**
     * Decides whether getContext returns null or the kept wrapper once the super context is gone.
     */
    public boolean contextFixDisabled;
    public volatile FragmentComponentManager componentManager;
    /**
     * Lock object used only for creating componentManager.
     */
    public final Object componentLock = new Object();
    /**
     * Prevents a second inject call when attach happens more than once.
     */
    public boolean injected = false;

    private void initializeComponentContext() {
        // Guards against rebuilding the wrapper, so getContext keeps returning the same object.
        if (this.contextWrapper != null) {
            return;
        }
        // super.getContext() is used directly; the overridden getContext would return this wrapper
        // and loop back here.
        this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }

    @Override
    public final GeneratedComponentManager componentManager() {
        // Unlocked check first; the locked recheck ensures a single manager per fragment.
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
        // Hilt's factory is built over the framework default, so non-Hilt view models are still
        // served by it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when not attached and the flag is false; the flag is false before any
        // wrapper exists.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Wrapper is built before injection so injected objects can rely on it.
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((HistoryLoanBridaBexFragmentComponent) generatedComponent()).inject((HistoryLoanBridaBexFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Compares the activity behind the stored wrapper with the new one; a mismatch means the
        // instance was carried to another activity and the check fails.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((HistoryLoanBridaBexFragmentComponent) generatedComponent()).inject((HistoryLoanBridaBexFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // A new wrapper is made around each inflater so inflated views resolve to this fragment's
        // component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
