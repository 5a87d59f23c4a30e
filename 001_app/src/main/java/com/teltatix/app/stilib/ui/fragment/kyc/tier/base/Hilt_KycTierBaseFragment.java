/*
 * Adds Hilt injection to a fragment base class. On attach, it wraps the host context, lazily
 * creates the fragment component manager, and calls injectFragment. injectFragment injects the
 * KycTierBaseFragment subclass once through the generated component cast to ResponseCallback.
 * getContext and onGetLayoutInflater expose wrapped contexts that lead back to this fragment's
 * component, and the view model factory goes through Hilt. Unlike the other Hilt bases,
 * getContext, onGetLayoutInflater and injectFragment can be overridden, so subclasses that
 * override them must keep the once-only injection and wrapper behaviour.
 */
package com.teltatix.app.stilib.ui.fragment.kyc.tier.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import tierinjection.ResponseCallback;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_KycTierBaseFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Captured together with the wrapper; it lets getContext return the wrapper after detach when
     * set.
     */
    public boolean contextFixDisabled;
    /**
     * Volatile so a thread that skips the lock in componentManager still sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManagerCache;
    public ContextWrapper contextWrapper;
    public final Object componentManagerLock = new Object();
    /**
     * Read and set only in injectFragment, which makes injection happen once per instance.
     */
    public boolean injected = false;

    /**
     * Private, so the first-attach-wins wrapper can only be set here; it is never cleared
     * afterwards.
     */
    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final GeneratedComponentManager componentManager() {
        // The outer check keeps the common path lock-free; the inner check, under the lock, stops
        // concurrent first callers from each creating a manager.
        if (this.componentManagerCache == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManagerCache == null) {
                    this.componentManagerCache = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManagerCache;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Before attach or after detach, this returns null unless the fix flag is disabled, in
        // which case the cached wrapper is returned instead.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Both onAttach overloads call this after the wrapper exists, so generatedComponent can
     * resolve the component from the attached host.
     */
    public void injectFragment() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((ResponseCallback) generatedComponent()).injectKycTierBaseFragment((KycTierBaseFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    public Hilt_KycTierBaseFragment() {
    }

    public Hilt_KycTierBaseFragment(int i) {
        super(i);
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone's context is a wrapper bound to this fragment, so inflated views can resolve
        // the same component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException when an earlier wrapper belongs to another activity, since
        // that stale wrapper would otherwise stay in use.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }
}
