package com.teltatix.app.home.dashboard.select_supplier.merchant_info;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.merchantinfo.MerchantInfoComponent;

/**
 * Base bottom-sheet fragment for MerchantInfoNonAtDialog. It keeps a lazily created fragment
 * component manager and, on attach, builds a fragment-bound context wrapper before injecting once
 * through MerchantInfoComponent. The context and layout inflater it exposes carry that wrapper.
 * View models requested by default are created through Hilt's fragment factory, layered over the
 * base fragment's factory.
 */
public abstract class Hilt_MerchantInfoNonAtDialog extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public boolean fragmentGetContextFixDisabled;
    /**
     * Read without the lock in componentManager; volatile makes a manager published under the lock
     * visible whole to other threads.
     */
    public volatile FragmentComponentManager fragmentComponentManager;
    public final Object fragmentComponentManagerLock = new Object();
    public boolean injected = false;

    /**
     * The wrapper and the flag are fixed by the first call; a second call finds the wrapper set
     * and changes nothing.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final GeneratedComponentManager componentManager() {
        // The null check is repeated inside the lock, so concurrent first callers still create
        // just one manager and all return the same one.
        if (this.fragmentComponentManager == null) {
            synchronized (this.fragmentComponentManagerLock) {
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.fragmentComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no host context and the flag still false, as before any attach, the caller gets
        // null; in any other case the wrapper is created if absent and returned.
        if (super.getContext() == null && !this.fragmentGetContextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Both attach overloads contain this block, and the flag set first makes any repeat skip
        // the component lookup and inject call.
        if (!this.injected) {
            this.injected = true;
            MerchantInfoComponent component = (MerchantInfoComponent) generatedComponent();
            MerchantInfoNonAtDialog dialog = (MerchantInfoNonAtDialog) UnsafeCasts.unsafeCast(this);
            component.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this clone get a context wrapper tied to this fragment rather than
        // the host activity's plain context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // If a wrapper already exists, its activity must match the one now attaching; otherwise
        // checkState throws IllegalStateException.
        Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            MerchantInfoComponent component = (MerchantInfoComponent) generatedComponent();
            MerchantInfoNonAtDialog dialog = (MerchantInfoNonAtDialog) UnsafeCasts.unsafeCast(this);
            component.inject();
        }
    }
}
