/*
 * Supplies Hilt injection to InstallmentRenewalFragment while keeping the presenter type P from
 * BaseFragment. componentLock and the injected flag are set in the constructor. The component
 * manager is then built lazily on first use. The first onAttach wraps the host context, reads the
 * context fix flag and injects the fragment through InstallmentRenewalComponent. Later lookups of
 * context, inflater and view model factory go through that wrapper or Hilt's factory.
 */
package com.teltatix.app.home.dashboard.bridabex.renewal.inst.installment;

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

import presenter.BasePresenter;

import renewalinjection.InstallmentRenewalComponent;

public abstract class Hilt_InstallmentRenewalFragment<P extends BasePresenter<?>>
        extends BaseFragment<P> implements GeneratedComponentManagerHolder {

    /**
     * This field is read without holding componentLock, so volatile keeps that read from seeing a
     * half-built manager.
     */
    public volatile FragmentComponentManager fragmentComponentManager;
    public final Object componentLock;
    public ContextWrapper componentContext;
    public boolean contextFixDisabled;
    public boolean injected;

    /**
     * componentLock is assigned here, so it exists before any call to componentManager or
     * generatedComponent can lock on it.
     */
    public Hilt_InstallmentRenewalFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final GeneratedComponentManager componentManager() {
        if (fragmentComponentManager == null) {
            synchronized (componentLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.fragmentComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        if (fragmentComponentManager == null) {
            synchronized (this.componentLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.fragmentComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // When detached with the fix flag false, null is returned. When the flag is true, the
        // wrapper kept from an earlier attach is returned instead.
        if (super.getContext() == null && !contextFixDisabled) return null;
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default factory and falls back to it for view models Hilt does
        // not supply.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * This is private, unlike the KYC fragments' version, so only getContext and the onAttach
     * overloads trigger wrapper creation. Only the first call does any work.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Both onAttach overloads can run for a single attach. Setting the flag before inject
        // keeps the fragment from being injected twice.
        if (!injected) {
            injected = true;
            ((InstallmentRenewalComponent) generatedComponent()).inject((InstallmentRenewalFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater standardLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries the fragment-bound wrapper, so inflated views resolve against this
        // fragment's component.
        return standardLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(standardLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = componentContext;
        // A wrapper left from an earlier attach must point at the same activity. A reused instance
        // moved to another activity fails here.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((InstallmentRenewalComponent) generatedComponent()).inject((InstallmentRenewalFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
