/*
 * Base class that attaches a bottom sheet dialog fragment to Hilt injection. On attach it creates
 * and caches a context wrapper, then calls the generated component's inject method once, guarded
 * by a flag. getContext returns that wrapper, and onGetLayoutInflater clones the inflater around a
 * fresh wrapper, so views resolve through this fragment. The component manager is built lazily
 * with double-checked locking and backs both generatedComponent and injection. The default view
 * model factory is replaced by Hilt's, which delegates to the inherited one.
 */
package com.teltatix.app.home.loan.bridabex.repayment.method;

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

import pending.PopUpLoanRepaymentPendingComponent;

public abstract class Hilt_PopUpLoanRepaymentPending extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Lazily assigned by componentManager; volatile makes the unlocked read safe once assigned.
     */
    public volatile FragmentComponentManager fragmentComponentManager = null;
    /**
     * Built on the first attach and reused afterwards; never cleared here.
     */
    public ContextWrapper contextWrapper;
    /**
     * Remains false before the first initializeComponentContext call.
     */
    public boolean fragmentGetContextFixDisabled;
    public final Object lock = new Object();
    /**
     * Prevents a second injection when both onAttach overloads run or attach repeats.
     */
    public boolean injected = false;

    @Override
    public final GeneratedComponentManager componentManager() {
        if (this.fragmentComponentManager == null) {
            synchronized (this.lock) {
                // Rechecked under the lock so only one manager is ever assigned.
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
            // super.getContext() avoids the override, which would call back into this method and
            // loop while the wrapper is null.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is taken once with the first wrapper and not re-read on later attaches.
            this.fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // When the host context is gone, null is returned unless the flag was read as true, which
        // keeps the cached wrapper available after detach.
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
            // Flag first, so any re-entrant attach call sees injection as done.
            this.injected = true;
            // The component must implement this interface or a ClassCastException is thrown.
            PopUpLoanRepaymentPendingComponent component = (PopUpLoanRepaymentPendingComponent) generatedComponent();
            PopUpLoanRepaymentPending pending = (PopUpLoanRepaymentPending) UnsafeCasts.unsafeCast(this);
            component.injectPopUpLoanRepaymentPending();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inherited inflater so inflated views see a context wrapped with this
        // fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory delegates to the inherited one.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A cached wrapper whose activity differs from this one causes an IllegalStateException; a
        // null wrapper, as on the first attach, always passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            PopUpLoanRepaymentPendingComponent component = (PopUpLoanRepaymentPendingComponent) generatedComponent();
            PopUpLoanRepaymentPending pending = (PopUpLoanRepaymentPending) UnsafeCasts.unsafeCast(this);
            component.injectPopUpLoanRepaymentPending();
        }
    }
}
