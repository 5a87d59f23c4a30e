/*
 * Connects a fragment to Hilt dependency injection. On attach, it wraps the host context, builds a
 * component manager for this fragment on first use, and asks the generated component, cast to
 * KycCardDataEntryPoint, to inject the KycCardDataFragment subclass once. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so lookups from the fragment or from views it
 * inflates reach the same component. View model creation goes through Hilt's factory. Both
 * onAttach overloads share the cached wrapper and the injected flag, so the first attach does the
 * work and later ones reuse it.
 */
package com.teltatix.app.stilib.ui.fragment.kyc.minimum;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.teltatix.app.stilib.base.BasicFragment;

import app.kyc.navigation.KycCardDataEntryPoint;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_KycCardDataFragment extends BasicFragment implements GeneratedComponentManagerHolder {
    /**
     * Read from the base context when the wrapper is first built; when true, getContext keeps
     * returning the cached wrapper after the base context turns null.
     */
    public boolean contextFixDisabled;
    /**
     * Volatile so the unlocked null check in componentManager sees a fully built manager that
     * another thread published.
     */
    public volatile FragmentComponentManager componentManagerCache;
    public ContextWrapper contextWrapper;
    public final Object componentManagerLock = new Object();
    /**
     * Set before injection runs, so the other onAttach overload or a later reattach skips it.
     */
    public boolean injected = false;

    /**
     * Builds the wrapper only once and never clears it, so the first attached context is kept;
     * onAttach(Activity) checks against it.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final GeneratedComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner one stops two threads that both saw null from each creating a manager.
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
    public final Context getContext() {
        // The base context is null before attach and after detach; in that case this returns null
        // unless the fix flag was disabled, which makes it return the stale wrapper.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt view models are built with their dependencies, and
        // other view models fall back to the default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((KycCardDataEntryPoint) generatedComponent()).injectKycCardDataFragment((KycCardDataFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater onto a wrapper tied to this fragment so views inflated for it can
        // reach its component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException when a wrapper from an earlier attach points to a different
        // activity, since the kept wrapper would still refer to the old host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((KycCardDataEntryPoint) generatedComponent()).injectKycCardDataFragment((KycCardDataFragment) UnsafeCasts.unsafeCast(this));
    }
}
