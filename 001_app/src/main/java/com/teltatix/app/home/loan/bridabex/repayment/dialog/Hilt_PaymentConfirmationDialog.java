/*
 * Base class that hooks a bottom sheet dialog fragment into Hilt dependency injection. Attaching
 * builds a context wrapper once and caches it, then calls the generated component's inject method
 * a single time. getContext and the layout inflater both hand out wrappers tied to this fragment,
 * so views reach the same component. The component manager is created lazily under a lock and
 * shared by generatedComponent and the attach steps. The view model factory is wrapped for Hilt,
 * with the inherited factory underneath.
 */
package com.teltatix.app.home.loan.bridabex.repayment.dialog;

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

import confirmation.PaymentConfirmationDialogComponent;

public abstract class Hilt_PaymentConfirmationDialog extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Created on first use by componentManager; volatile so a thread that skips the lock still
     * sees a fully built manager.
     */
    public volatile FragmentComponentManager fragmentComponentManager = null;
    /**
     * Null until the first attach and then kept, including after detach.
     */
    public ContextWrapper contextWrapper;
    /**
     * Stays false until initializeComponentContext first runs, so getContext reports null before
     * any attach.
     */
    public boolean fragmentGetContextFixDisabled;
    public final Object lock = new Object();
    /**
     * Guards the injection so it happens once per instance, whichever onAttach overload gets there
     * first.
     */
    public boolean injected = false;

    @Override
    public final GeneratedComponentManager componentManager() {
        if (this.fragmentComponentManager == null) {
            synchronized (this.lock) {
                // The second null check inside the lock stops two racing threads from each
                // building a manager.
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

    public final void initializeComponentContext() {
        if (this.contextWrapper == null) {
            // Must call super.getContext(): the overridden getContext calls this method, so
            // calling it here would recurse endlessly while the wrapper is still null.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read only alongside the first wrapper and never refreshed on later attaches.
            this.fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // A detached fragment returns null unless the flag read true, in which case the cached
        // wrapper keeps being returned.
        if (super.getContext() == null && !this.fragmentGetContextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            // Set before injecting so a nested or repeated onAttach call skips the block.
            this.injected = true;
            // A component that does not implement this interface throws ClassCastException here.
            PaymentConfirmationDialogComponent component = (PaymentConfirmationDialogComponent) generatedComponent();
            PaymentConfirmationDialog dialog = (PaymentConfirmationDialog) UnsafeCasts.unsafeCast(this);
            component.injectPaymentConfirmationDialog();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around a wrapper, so views inflated for this dialog see a context
        // linked to this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the inherited one as its fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException if a wrapper cached on an earlier attach resolves to a
        // different activity, as with an instance reattached to a recreated activity. A first
        // attach passes because the wrapper is still null.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            PaymentConfirmationDialogComponent component = (PaymentConfirmationDialogComponent) generatedComponent();
            PaymentConfirmationDialog dialog = (PaymentConfirmationDialog) UnsafeCasts.unsafeCast(this);
            component.injectPaymentConfirmationDialog();
        }
    }
}
