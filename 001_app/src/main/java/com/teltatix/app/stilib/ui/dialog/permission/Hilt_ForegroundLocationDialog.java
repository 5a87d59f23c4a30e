/*
 * Hooks a bottom-sheet dialog fragment into Hilt so its subclass gets its dependencies when it
 * attaches. On attach, the host context is wrapped once, a component manager is built lazily under
 * a lock, and the component's injection method is called a single time. After that, getContext
 * returns the wrapper, and layout inflaters and the default view-model factory go through the same
 * component, so attach must come before either is used.
 */
package com.teltatix.app.stilib.ui.dialog.permission;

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

import app.navigation3.ForegroundLocationDialogComponent;

public abstract class Hilt_ForegroundLocationDialog extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Built on the first attach and kept for later calls; null before any attach.
     */
    public ContextWrapper contextWrapper;
    /**
     * Read from the host context at the same moment as the wrapper; when true, getContext still
     * returns the cached wrapper once the fragment has no host.
     */
    public boolean getContextFixDisabled;

    /**
     * Volatile so that the unlocked null check in componentManager sees a fully built manager.
     */
    public volatile FragmentComponentManager fragmentComponentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set before injecting, so a second onAttach through either overload skips injection.
     */
    public boolean injected = false;

    public final void ensureContextWrapper() {
        // Only the first call does any work; later calls keep the wrapper and flag taken from the
        // first host context.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final GeneratedComponentManager componentManager() {
        // Double-checked locking: the lock is taken only while the manager is null, and the inner
        // check stops two threads from each building one.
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
        // With the fix enabled, a detached fragment reports no context instead of the stale
        // wrapper; otherwise the cached wrapper is returned, built now if still absent.
        if (super.getContext() == null && !this.getContextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the framework default and keeps it as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Both attach overloads can run for a single attach; whichever reaches this check first
        // does the injection.
        if (!this.injected) {
            this.injected = true;
            ForegroundLocationDialogComponent component = (ForegroundLocationDialogComponent) generatedComponent();
            ForegroundLocationDialog dialog = (ForegroundLocationDialog) UnsafeCasts.unsafeCast(this);
            component.injectForegroundLocationDialog();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone carries a Hilt wrapper context, so views inflated through it can reach the
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public Hilt_ForegroundLocationDialog() {
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper left from an earlier attach must belong to this same activity; attaching to a
        // different one throws IllegalStateException with this message.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ForegroundLocationDialogComponent component = (ForegroundLocationDialogComponent) generatedComponent();
            ForegroundLocationDialog dialog = (ForegroundLocationDialog) UnsafeCasts.unsafeCast(this);
            component.injectForegroundLocationDialog();
        }
    }
}
