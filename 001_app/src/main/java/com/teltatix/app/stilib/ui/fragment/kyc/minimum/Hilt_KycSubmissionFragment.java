/*
 * Hooks a fragment into Hilt injection. When the fragment attaches, it lazily creates a fragment
 * component manager, wraps the host context, and injects the KycSubmissionFragment subclass once
 * through the generated component seen as KycSubmissionEntryPoint. The wrapped context returned by
 * getContext and used for the layout inflater lets the fragment and its inflated views find that
 * component. The default view model factory is routed through Hilt. The cached wrapper and the
 * injected flag are shared across both onAttach overloads and any reattach.
 */
package com.teltatix.app.stilib.ui.fragment.kyc.minimum;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.teltatix.app.stilib.base.BasicFragment;

import app.kyc.navigation.KycSubmissionEntryPoint;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_KycSubmissionFragment extends BasicFragment implements GeneratedComponentManagerHolder {
    /**
     * Taken from the base context together with the wrapper; it decides whether getContext may
     * return the wrapper once the fragment is detached.
     */
    public boolean contextFixDisabled;
    /**
     * Volatile so a reader outside componentManagerLock never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManagerCache;
    public ContextWrapper contextWrapper;
    public final Object componentManagerLock = new Object();
    /**
     * Guards injection so it happens once per instance, however many times onAttach runs.
     */
    public boolean injected = false;

    /**
     * Runs its body only on the first call; the wrapper wraps whichever context was attached
     * first.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final GeneratedComponentManager componentManager() {
        // The first check avoids locking on every call; the second one, under the lock, keeps two
        // racing threads from each creating a manager.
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
        // With no base context, this returns null unless the fix flag is disabled; in that case
        // the wrapper is built or reused and returned anyway.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory handles view models it knows about and passes the rest to the fragment's
        // own default factory.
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
        ((KycSubmissionEntryPoint) generatedComponent()).injectKycSubmissionFragment((KycSubmissionFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated with this clone receive a context wrapper bound to the fragment, not the
        // bare host context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails with IllegalStateException if this instance was attached before to another
        // activity, because the cached wrapper would still name that old activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((KycSubmissionEntryPoint) generatedComponent()).injectKycSubmissionFragment((KycSubmissionFragment) UnsafeCasts.unsafeCast(this));
    }
}
