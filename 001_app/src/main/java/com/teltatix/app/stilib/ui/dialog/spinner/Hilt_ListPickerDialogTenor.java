/*
 * Connects a bottom-sheet list picker dialog to Hilt and injects it the first time it attaches.
 * Attaching creates one context wrapper. The component manager is created lazily and safely across
 * threads, and its component, cast to the matching injector, is invoked once. Afterwards
 * getContext returns the wrapper, and both the layout inflater and the default view-model factory
 * are routed through Hilt, so the fragment must be attached before they are used.
 */
package com.teltatix.app.stilib.ui.dialog.spinner;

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

import picker.ListPickerDialogTenorInjector;

public abstract class Hilt_ListPickerDialogTenor extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Hilt wrapper of the host context; null until the first attach, then kept for the fragment's
     * lifetime.
     */
    public ContextWrapper contextWrapper;
    /**
     * Taken from the same host context as the wrapper; when true, getContext keeps returning the
     * wrapper after detach.
     */
    public boolean getContextFixDisabled;

    /**
     * Volatile, because componentManager reads it outside the lock before deciding whether to
     * lock.
     */
    public volatile FragmentComponentManager fragmentComponentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Stops a second injection when both attach overloads run for the same attach.
     */
    public boolean injected = false;

    public final void ensureContextWrapper() {
        // Guarded by the null check, so a later attach keeps the first wrapper and flag.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final GeneratedComponentManager componentManager() {
        // Double-checked locking: concurrent first calls create just one manager, and later calls
        // return it without locking.
        if (this.fragmentComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.fragmentComponentManager;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Detached fragment: returns null when the fix is enabled, otherwise the wrapper cached
        // during an earlier attach.
        if (super.getContext() == null && !this.getContextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory handles Hilt view models and hands everything else to the
        // superclass default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Whichever overload runs first sets the flag and calls the injector; the other then skips
        // the call.
        if (!this.injected) {
            this.injected = true;
            ListPickerDialogTenorInjector injector = (ListPickerDialogTenorInjector) generatedComponent();
            ListPickerDialogTenor dialog = (ListPickerDialogTenor) UnsafeCasts.unsafeCast(this);
            injector.injectListPickerDialogTenor();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater uses a Hilt wrapper, so views inflated through it can look up the
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public Hilt_ListPickerDialogTenor() {
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if the fragment was attached before to a different activity
        // than this one.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ListPickerDialogTenorInjector injector = (ListPickerDialogTenorInjector) generatedComponent();
            ListPickerDialogTenor dialog = (ListPickerDialogTenor) UnsafeCasts.unsafeCast(this);
            injector.injectListPickerDialogTenor();
        }
    }
}
