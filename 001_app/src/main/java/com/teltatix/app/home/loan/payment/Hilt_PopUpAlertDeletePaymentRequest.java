/*
 * Base class that wires a bottom sheet dialog fragment into Hilt injection. Attaching creates one
 * context wrapper, caches it, and calls the generated component's inject method just once.
 * getContext returns the cached wrapper, and the layout inflater is cloned around a new wrapper,
 * so views inflated for the dialog resolve through this fragment. The component manager is built
 * on demand with double-checked locking and feeds both generatedComponent and injection. The view
 * model factory is Hilt's, falling back to the inherited factory. Both onAttach overloads are
 * final here.
 */
package com.teltatix.app.home.loan.payment;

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

import payment.PopUpAlertDeletePaymentRequestComponent;

public abstract class Hilt_PopUpAlertDeletePaymentRequest extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Lazily created; volatile makes the unlocked read see a complete object.
     */
    public volatile FragmentComponentManager fragmentComponentManager = null;
    /**
     * Filled in on the first attach and never reset here.
     */
    public ContextWrapper contextWrapper;
    /**
     * False until the first wrapper exists, so getContext gives null before any attach.
     */
    public boolean fragmentGetContextFixDisabled;
    public final Object lock = new Object();
    /**
     * Keeps injection to one run across repeated or nested onAttach calls.
     */
    public boolean injected = false;

    @Override
    public final GeneratedComponentManager componentManager() {
        if (this.fragmentComponentManager == null) {
            synchronized (this.lock) {
                // The locked recheck ensures only one manager is assigned.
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
            // Uses super.getContext(), since the override would call back into this method and
            // loop while the wrapper is null.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once with the first wrapper; later attaches keep the original value.
            this.fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // After detach the result is null, unless the flag was true, which keeps returning the
        // cached wrapper.
        if (super.getContext() == null && !this.fragmentGetContextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            // Set first so a re-entrant call does not inject a second time.
            this.injected = true;
            // Throws ClassCastException if the component does not implement this interface.
            PopUpAlertDeletePaymentRequestComponent component = (PopUpAlertDeletePaymentRequestComponent) generatedComponent();
            PopUpAlertDeletePaymentRequest request = (PopUpAlertDeletePaymentRequest) UnsafeCasts.unsafeCast(this);
            component.injectPopUpAlertDeletePaymentRequest();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater so inflated views see a context tied to this dialog fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory uses the inherited factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // IllegalStateException when a previously cached wrapper resolves to a different activity;
        // no wrapper yet means the check passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            PopUpAlertDeletePaymentRequestComponent component = (PopUpAlertDeletePaymentRequestComponent) generatedComponent();
            PopUpAlertDeletePaymentRequest request = (PopUpAlertDeletePaymentRequest) UnsafeCasts.unsafeCast(this);
            component.injectPopUpAlertDeletePaymentRequest();
        }
    }
}
