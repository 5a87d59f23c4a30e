/*
 * Gives a plain AndroidX fragment the Hilt plumbing. On first attach, it wraps the host context,
 * creates a component manager for the fragment, and calls injectSubmissionProgressFragment on the
 * generated component cast to SubmissionProgressEntryPoint. getContext and onGetLayoutInflater
 * return contexts wrapped around this fragment, so its own lookups and those of its inflated views
 * reach the same component. View models are created through Hilt's default factory. The injected
 * flag, the cached wrapper and the context-fix flag are shared by both onAttach overloads; two
 * constructors mirror Fragment's.
 */
package com.teltatix.app.stilib.ui.fragment.kyc.minimum;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.kyc.navigation.SubmissionProgressEntryPoint;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SubmissionProgressFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Computed when the wrapper is first built; if true, getContext keeps handing out the wrapper
     * even after the base context is gone.
     */
    public boolean contextFixDisabled;
    /**
     * Volatile, so the null check done outside the lock sees only a completely constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManagerCache;
    public ContextWrapper contextWrapper;
    public final Object componentManagerLock = new Object();
    /**
     * Set before the injection call, so a second onAttach, whether the other overload or a
     * reattach, returns early.
     */
    public boolean injected = false;

    /**
     * Creates the wrapper a single time; later attaches keep the original, which the state check
     * in onAttach(Activity) compares against.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final GeneratedComponentManager componentManager() {
        // Double-checked locking on componentManagerLock ensures at most one
        // FragmentComponentManager is ever assigned, even with concurrent first calls.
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
        // Returns null while detached unless the fix flag is disabled, in which case the cached or
        // newly built wrapper comes back instead.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models get their dependencies, and anything else is delegated to the
        // superclass factory.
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
        // The cast throws ClassCastException if the generated component does not implement this
        // entry point.
        SubmissionProgressEntryPoint entryPoint = (SubmissionProgressEntryPoint) generatedComponent();
        SubmissionProgressFragment fragment = (SubmissionProgressFragment) UnsafeCasts.unsafeCast(this);
        entryPoint.injectSubmissionProgressFragment();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views see a context wrapper bound to this fragment and can find its component
        // from there.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public Hilt_SubmissionProgressFragment() {
    }

    /**
     * Forwards a layout resource id to Fragment, whose default onCreateView inflates that layout;
     * the no-argument form leaves the view to the subclass.
     */
    public Hilt_SubmissionProgressFragment(int i) {
        super(i);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException if an existing wrapper belongs to a different activity,
        // since the wrapper is never reset between attaches.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        SubmissionProgressEntryPoint entryPoint = (SubmissionProgressEntryPoint) generatedComponent();
        SubmissionProgressFragment fragment = (SubmissionProgressFragment) UnsafeCasts.unsafeCast(this);
        entryPoint.injectSubmissionProgressFragment();
    }
}
