/*
 * Gives a bottom-sheet list picker dialog Hilt injection during its first attach, and routes its
 * context, inflater and view-model factory through Hilt. The host context is wrapped once and
 * reused. The component manager is built on first use with double-checked locking, and its
 * component is cast to the injector type to run the injection a single time. The wrapper is set
 * during attach, so getContext and the inflater rely on attach having happened first.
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

import picker.ListPickerDialogObjectInjector;

public abstract class Hilt_ListPickerDialogObject extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Wrapper around the host context, created on first attach; getContext returns it from then
     * on.
     */
    public ContextWrapper contextWrapper;
    /**
     * Set alongside the wrapper from the same host context; controls what getContext returns after
     * detach.
     */
    public boolean getContextFixDisabled;

    /**
     * Lazily created; volatile makes the unlocked read in componentManager safe after another
     * thread publishes it.
     */
    public volatile FragmentComponentManager fragmentComponentManager;

    public final Object componentManagerLock = new Object();

    /**
     * True from the first attach onward, so the injector runs exactly once per instance.
     */
    public boolean injected = false;

    public final void ensureContextWrapper() {
        // Does nothing once the wrapper exists, so the wrapper and flag from the first host
        // context stay in place.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final GeneratedComponentManager componentManager() {
        // Checked before and after taking the lock: the first check avoids locking on every call,
        // and the second stops two threads from both creating a manager.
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
        // When detached and the fix is enabled, the result is null; with the fix disabled, the
        // previously built wrapper is returned.
        if (super.getContext() == null && !this.getContextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default provided by the superclass and falls back to
        // it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Either onAttach overload can get here first; the flag keeps the injector call to a
        // single run.
        if (!this.injected) {
            this.injected = true;
            ListPickerDialogObjectInjector injector = (ListPickerDialogObjectInjector) generatedComponent();
            ListPickerDialogObject dialog = (ListPickerDialogObject) UnsafeCasts.unsafeCast(this);
            injector.injectListPickerDialogObject();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Binds the cloned inflater to a Hilt wrapper context, so views inflated from it can reach
        // the component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public Hilt_ListPickerDialogObject() {
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper from an earlier attach must belong to this activity; a different activity
        // throws IllegalStateException with this message.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ListPickerDialogObjectInjector injector = (ListPickerDialogObjectInjector) generatedComponent();
            ListPickerDialogObject dialog = (ListPickerDialogObject) UnsafeCasts.unsafeCast(this);
            injector.injectListPickerDialogObject();
        }
    }
}
