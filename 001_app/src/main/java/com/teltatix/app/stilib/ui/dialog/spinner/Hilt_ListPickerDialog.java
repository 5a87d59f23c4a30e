/*
 * Base class that connects a bottom-sheet list picker dialog to Hilt and triggers its injection
 * when it first attaches. The first attach wraps the host context and stores it. The first request
 * for the component builds a component manager under a lock, and the injector taken from that
 * component is called only once. The stored wrapper backs getContext, cloned inflaters and the
 * default view-model factory, so these expect the fragment to have been attached.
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

import picker.ListPickerDialogInjector;

public abstract class Hilt_ListPickerDialog extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Holds the Hilt wrapper of the first host context; null before attach.
     */
    public ContextWrapper contextWrapper;
    /**
     * Captured together with the wrapper; when true, getContext keeps handing out the wrapper
     * after the fragment is detached.
     */
    public boolean getContextFixDisabled;

    /**
     * Volatile so that a thread reading it outside the lock never sees a manager that is only
     * partly built.
     */
    public volatile FragmentComponentManager fragmentComponentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Ensures injection happens once, even though both attach overloads run the same steps.
     */
    public boolean injected = false;

    public final void ensureContextWrapper() {
        // Idempotent: once the wrapper exists, the method does nothing, so a later host context is
        // never wrapped.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final GeneratedComponentManager componentManager() {
        // Double-checked lazy creation: the inner check inside the lock keeps a second manager
        // from replacing the first.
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
        // A null framework context means the fragment is detached; the result is null unless the
        // fix is disabled, and then it is the cached wrapper.
        if (super.getContext() == null && !this.getContextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is placed in front of the default factory, which is passed in as
        // the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // First attach only: the later overload finds the flag set and skips the injector call.
        if (!this.injected) {
            this.injected = true;
            ListPickerDialogInjector injector = (ListPickerDialogInjector) generatedComponent();
            ListPickerDialog dialog = (ListPickerDialog) UnsafeCasts.unsafeCast(this);
            injector.injectListPickerDialog();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // A copy of the inflater is bound to the Hilt wrapper, so views inflated from it resolve
        // to this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public Hilt_ListPickerDialog() {
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach must find the same activity behind the existing wrapper; any other
        // activity throws IllegalStateException.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ListPickerDialogInjector injector = (ListPickerDialogInjector) generatedComponent();
            ListPickerDialog dialog = (ListPickerDialog) UnsafeCasts.unsafeCast(this);
            injector.injectListPickerDialog();
        }
    }
}
