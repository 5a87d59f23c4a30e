/*
 * Wires the customer support bottom sheet dialog into a Hilt fragment component and injects its
 * CustomerSupportBottomDialog subclass once, when it attaches. The component manager is created
 * lazily under componentManagerLock, and the context wrapper is created on first attach. onAttach
 * must build the wrapper before it requests the component for injection. getContext returns that
 * wrapper, the layout inflater is cloned around a fragment-bound wrapper, and the default
 * ViewModel factory is wrapped by Hilt, so default inflation and ViewModel lookup go through this
 * component.
 */
package com.teltatix.app.home.customersupport;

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

import app.customersupport.di.CustomerSupportBottomDialogInjector;

public abstract class Hilt_CustomerSupportBottomDialog extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager fragmentComponentManager;
    public boolean fragmentGetContextFixDisabled;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once together with the wrapper and never refreshed, so the null check in
            // getContext uses the value seen at first attach.
            this.fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final GeneratedComponentManager componentManager() {
        if (this.fragmentComponentManager == null) {
            // Taking the lock only while the volatile field is still null keeps later calls cheap.
            // The inner recheck prevents a second manager when two threads race.
            synchronized (this.componentManagerLock) {
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.fragmentComponentManager;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Until the wrapper exists the flag is false, so before attach this returns null rather
        // than building a wrapper around a missing context.
        if (super.getContext() == null && !this.fragmentGetContextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            // The flag is set ahead of the inject call and acts as a second guard. When an
            // activity hosts the sheet, super.onAttach(context) has already entered
            // onAttach(Activity) and injected.
            this.injected = true;
            ((CustomerSupportBottomDialogInjector) generatedComponent()).injectCustomerSupportBottomDialog((CustomerSupportBottomDialog) UnsafeCasts.unsafeCast(this));
        }
    }
    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }


    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes when no wrapper exists yet, or when the existing wrapper resolves to this same
        // activity; a different activity makes it throw IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((CustomerSupportBottomDialogInjector) generatedComponent()).injectCustomerSupportBottomDialog((CustomerSupportBottomDialog) UnsafeCasts.unsafeCast(this));
        }
    }
}
