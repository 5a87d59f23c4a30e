/*
 * Sets up dependency injection through Hilt for a bottom-sheet dialog fragment. On attach it wraps
 * the host context, builds the fragment's component lazily through a FragmentComponentManager, and
 * runs the component's inject call once. getContext and the layout inflater hand out the wrapped
 * context, so lookups and inflated views see the component. The fields componentContext,
 * contextFixDisabled and injected are shared by both attach callbacks, and
 * initializeComponentContext sets the first two together only on its first call.
 */
package com.teltatix.app.home.dashboard.bridabex.merchant_shopping.waiting_approval;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dialogcomponent.OrderConfirmationDialogComponent;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OrderConfirmationDialog extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Context wrapper bound to this fragment; null until the first attach or getContext call, and
     * never reset in this class.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so the unlocked null check in componentManager sees a fully built manager written
     * by another thread.
     */
    public volatile FragmentComponentManager fragmentComponentManager;
    public boolean injected = false;
    /**
     * Lock used only for the one-time creation of fragmentComponentManager.
     */
    public final Object componentManagerLock = new Object();
    /**
     * Copied from FragmentGetContextFix when the wrapper is built; when true, getContext keeps
     * returning the wrapper after the base context is gone.
     */
    public boolean contextFixDisabled;

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final GeneratedComponentManager componentManager() {
        // Double-checked creation: the outer check skips locking once the manager exists, and the
        // inner check stops two threads that both saw null from building two managers.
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
        // With the fix enabled, a detached fragment (base context null) reports null like a plain
        // fragment. contextFixDisabled can only be true after a wrapper was built, so with the fix
        // disabled the cached wrapper is returned.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // Both values are set together once; later calls see a non-null wrapper and do
            // nothing.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Both attach overloads reach this block. The flag lets whichever runs first inject, and
        // makes the other one and any re-attach skip it.
        if (!this.injected) {
            this.injected = true;
            OrderConfirmationDialogComponent component = (OrderConfirmationDialogComponent) generatedComponent();
            OrderConfirmationDialog dialog = (OrderConfirmationDialog) UnsafeCasts.unsafeCast(this);
            component.inject();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater around a component-aware wrapper so views inflated for this dialog
        // resolve against the fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A wrapper from an earlier attach must belong to this same activity. Attaching to a
        // different activity fails here, because the cached wrapper and component still point at
        // the old host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            OrderConfirmationDialogComponent component = (OrderConfirmationDialogComponent) generatedComponent();
            OrderConfirmationDialog dialog = (OrderConfirmationDialog) UnsafeCasts.unsafeCast(this);
            component.inject();
        }
    }
}
