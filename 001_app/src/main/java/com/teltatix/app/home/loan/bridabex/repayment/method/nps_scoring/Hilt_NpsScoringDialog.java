/*
 * Base class that joins a bottom sheet dialog fragment to Hilt injection. Attaching builds a
 * context wrapper once, stores it, and calls the generated component's inject method only the
 * first time. The stored wrapper comes back from getContext, and the layout inflater is cloned
 * around another wrapper, so views inflated here resolve through the fragment. The component
 * manager is created on demand under a lock and used by generatedComponent and both attach paths.
 * View models come from a Hilt factory layered over the inherited one.
 */
package com.teltatix.app.home.loan.bridabex.repayment.method.nps_scoring;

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

import nps.NpsScoringDialogComponent;

public abstract class Hilt_NpsScoringDialog extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Set on first access; volatile publishes the finished manager to readers outside the lock.
     */
    public volatile FragmentComponentManager fragmentComponentManager = null;
    /**
     * Assigned at first attach and kept from then on.
     */
    public ContextWrapper contextWrapper;
    /**
     * False until the wrapper is first created.
     */
    public boolean fragmentGetContextFixDisabled;
    public final Object lock = new Object();
    /**
     * Ensures the inject call runs once even across both onAttach overloads.
     */
    public boolean injected = false;

    @Override
    public final GeneratedComponentManager componentManager() {
        if (this.fragmentComponentManager == null) {
            synchronized (this.lock) {
                // The repeated check inside the lock keeps a racing thread from replacing the
                // manager.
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

    public final void initializeComponentContext() {
        if (this.contextWrapper == null) {
            // The superclass context is used because the overridden getContext calls this method
            // and would recurse.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Captured once with the first wrapper; later attaches do not update it.
            this.fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // A missing host context yields null unless the flag was true, in which case the old
        // wrapper is still returned.
        if (super.getContext() == null && !this.fragmentGetContextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            // Marked before injecting so re-entry does not inject twice.
            this.injected = true;
            // Fails with ClassCastException if the component lacks this interface.
            NpsScoringDialogComponent component = (NpsScoringDialogComponent) generatedComponent();
            NpsScoringDialog dialog = (NpsScoringDialog) UnsafeCasts.unsafeCast(this);
            component.injectNpsScoringDialog();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a wrapper linking inflated views to this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // An IllegalStateException is raised when the cached wrapper belongs to another activity;
        // it passes when nothing is cached yet.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            NpsScoringDialogComponent component = (NpsScoringDialogComponent) generatedComponent();
            NpsScoringDialog dialog = (NpsScoringDialog) UnsafeCasts.unsafeCast(this);
            component.injectNpsScoringDialog();
        }
    }
}
