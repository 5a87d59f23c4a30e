/*
 * Base for a bottom-sheet list picker dialog that receives its dependencies from Hilt on first
 * attach. The host context is wrapped once at attach. A component manager is created lazily under
 * a lock, and its component, cast to the injector interface, performs injection a single time. The
 * same wrapper and component then back getContext, inflated views and the default view-model
 * factory, all of which assume attach has already run.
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

import picker.ListPickerDialogV2Injector;

public abstract class Hilt_ListPickerDialogV2 extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Wrapped host context, created at the first attach and returned by getContext afterwards.
     */
    public ContextWrapper contextWrapper;
    /**
     * Stored at the same time as the wrapper; decides whether a detached fragment reports null or
     * the old wrapper.
     */
    public boolean getContextFixDisabled;

    /**
     * Volatile so that the unlocked first check in componentManager observes a completely
     * constructed manager.
     */
    public volatile FragmentComponentManager fragmentComponentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Makes injection happen once, whichever attach overload runs first.
     */
    public boolean injected = false;

    public final void ensureContextWrapper() {
        // Only the first call creates anything; later host contexts are ignored once a wrapper
        // exists.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final GeneratedComponentManager componentManager() {
        // The lock is taken only while no manager exists, and the second null check makes sure
        // concurrent callers end up with the same instance.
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
        // Returns null after detach when the fix is enabled; otherwise the cached wrapper, created
        // here if it is still missing.
        if (super.getContext() == null && !this.getContextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is put in front of the default factory, which still handles
        // anything Hilt does not provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // A repeated attach finds the flag already set and leaves the injector alone.
        if (!this.injected) {
            this.injected = true;
            ListPickerDialogV2Injector injector = (ListPickerDialogV2Injector) generatedComponent();
            ListPickerDialogV2 dialog = (ListPickerDialogV2) UnsafeCasts.unsafeCast(this);
            injector.injectListPickerDialogV2();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater's context is a Hilt wrapper, so views inflated from it can reach the
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public Hilt_ListPickerDialogV2() {
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // An earlier wrapper must resolve to this same activity; otherwise IllegalStateException
        // is thrown with this message.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ListPickerDialogV2Injector injector = (ListPickerDialogV2Injector) generatedComponent();
            ListPickerDialogV2 dialog = (ListPickerDialogV2) UnsafeCasts.unsafeCast(this);
            injector.injectListPickerDialogV2();
        }
    }
}
