/*
 * Connects a bottom-sheet permission dialog to a Hilt fragment component. Attaching creates a
 * cached component-aware context and passes the concrete dialog to its injector exactly once. The
 * context wrapper, the inflater wrapping and the ViewModel factory all draw on one lazily built
 * component manager, so attach must come before they are used.
 */
package com.teltatix.app.home.permissions;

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

import app.fragment.PopUpLocationPermissionInjector;

public abstract class Hilt_PopUpLocationPermission extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public boolean contextFixDisabled;
    /**
     * Volatile, paired with the lock below, to publish the manager safely across threads.
     */
    public volatile FragmentComponentManager cachedComponentManager;
    public final Object lock = new Object();
    /**
     * Once true, later attach callbacks do not inject the same fields again.
     */
    public boolean injected = false;

    private void inject() {
        if (!injected) {
            // The unchecked cast hands the concrete subclass to the injector method, which fills
            // its injected members.
            injected = true;
            ((PopUpLocationPermissionInjector) generatedComponent()).
                    injectPopUpLocationPermission((PopUpLocationPermission) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    final public GeneratedComponentManager componentManager() {
        // Double-checked locking builds the manager at most once per instance, even under
        // concurrent first calls.
        if (cachedComponentManager == null) {
            synchronized (lock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return cachedComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Built once from the host context. The second value decides how getContext behaves
            // after detach.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    final public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater is cloned onto a new component wrapper so that views inflated by the
        // dialog can reach its component.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this)
        );
    }

    @Override
    final public Context getContext() {
        // A null host context with the fix enabled yields null, as in a detached fragment.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    final public void onAttach(Activity activity) {
        super.onAttach(activity);
        Context contextWrapper = this.contextWrapper;
        // Passes on first attach, or when reattaching to the same activity. Any other activity
        // causes an IllegalStateException.
        Preconditions.checkState(contextWrapper == null ||
                        FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    final public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Component-provided ViewModels come from the wrapping factory, and the rest fall back to
        // the superclass factory.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
