/*
 * Gives a bottom-sheet dialog fragment Hilt member injection, passing the fragment, cast to its
 * subclass, to the component on the first attach. Attaching wraps the host context once and makes
 * the component manager on demand, which supplies the component used for injection. The wrapped
 * context then backs getContext, the layout inflater and the default view-model factory. These
 * depend on attach having run, because the wrapper and the manager are both made lazily.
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

import app.navigation3.PopUpLocationPermissionComponent;

public abstract class Hilt_PopUpLocationPermission extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Context wrapper shared by getContext and the attach methods; stays null until the first
     * attach.
     */
    public ContextWrapper contextWrapper;
    /**
     * Cached with the wrapper; decides whether getContext returns null or the old wrapper once the
     * host is gone.
     */
    public boolean getContextFixDisabled;

    /**
     * Written once under componentManagerLock and read without it, which is why the field is
     * volatile.
     */
    public volatile FragmentComponentManager fragmentComponentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Guards against injecting twice, because both onAttach overloads run the same block.
     */
    public boolean injected = false;

    public final void ensureContextWrapper() {
        // A repeat call leaves the existing wrapper and flag unchanged, so both reflect the first
        // host context seen.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final GeneratedComponentManager componentManager() {
        // The fast path skips the lock after creation; the second check inside it makes sure only
        // one manager is ever stored.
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
        // Returns null while detached unless the fix flag is disabled, in which case the wrapper
        // cached earlier is returned.
        if (super.getContext() == null && !this.getContextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Falls back to the framework default factory for anything Hilt's fragment factory does
        // not create.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The flag is set before the component call, so a nested or later attach skips the
        // injection.
        if (!this.injected) {
            this.injected = true;
            ((PopUpLocationPermissionComponent) generatedComponent()).injectPopUpLocationPermission((PopUpLocationPermission) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views see the Hilt wrapper as their context, so they can find this fragment's
        // component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public Hilt_PopUpLocationPermission() {
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with IllegalStateException if an existing wrapper points to an activity other than
        // the one now attaching.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((PopUpLocationPermissionComponent) generatedComponent()).injectPopUpLocationPermission((PopUpLocationPermission) UnsafeCasts.unsafeCast(this));
        }
    }
}
