/*
 * Base bottom-sheet fragment for SupplierDraftOrderDialog that owns a lazily built fragment
 * component. On attach it wraps its context and injects the dialog once through
 * DraftOrderDialogInjector. getContext and onGetLayoutInflater hand out fragment-bound wrappers,
 * and default view-model creation goes through Hilt's fragment factory. The wrapper is built
 * before injection, and getContext yields null until an attach has happened.
 */
package com.teltatix.app.home.dashboard.select_supplier.dialog.draftorder;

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

import app.draftorder.DraftOrderDialogInjector;

public abstract class Hilt_SupplierDraftOrderDialog extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public boolean fragmentGetContextFixDisabled;
    /**
     * Volatile because componentManager reads it outside the lock, so a manager built under the
     * lock is seen fully by other threads.
     */
    public volatile FragmentComponentManager fragmentComponentManager;
    public final Object fragmentComponentManagerLock = new Object();
    public boolean injected = false;

    /**
     * Only the first call creates the wrapper and reads the flag; later calls keep both unchanged.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final GeneratedComponentManager componentManager() {
        // If two threads both find null, the one that takes the lock first builds the manager; the
        // other sees it on the recheck and reuses it.
        if (this.fragmentComponentManager == null) {
            synchronized (this.fragmentComponentManagerLock) {
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.fragmentComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null comes back only while there is no host context and the flag is false, as it is
        // before any attach; otherwise the wrapper is built if needed and returned.
        if (super.getContext() == null && !this.fragmentGetContextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Both onAttach overloads run this block, so the injected flag limits injection to one
        // call per instance.
        if (!this.injected) {
            this.injected = true;
            DraftOrderDialogInjector injector = (DraftOrderDialogInjector) generatedComponent();
            SupplierDraftOrderDialog dialog = (SupplierDraftOrderDialog) UnsafeCasts.unsafeCast(this);
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone inflates this fragment's views with a context wrapper bound to it instead of
        // the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // A wrapper from an earlier attach must point at this same activity; a different activity
        // makes checkState throw IllegalStateException.
        Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            DraftOrderDialogInjector injector = (DraftOrderDialogInjector) generatedComponent();
            SupplierDraftOrderDialog dialog = (SupplierDraftOrderDialog) UnsafeCasts.unsafeCast(this);
            injector.inject();
        }
    }
}
