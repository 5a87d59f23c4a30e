/*
 * Generic base fragment, parameterised by a presenter type, that extends the app's BaseFragment
 * and hooks it into Hilt injection. On attach it caches a context wrapper once and has the
 * generated component inject the concrete fragment instance a single time. getContext and the
 * layout inflater give out wrappers tied to this fragment, so views resolve through its component.
 * The component manager is created lazily under a lock and shared by generatedComponent and the
 * attach paths, and the view model factory is Hilt's wrapper over the inherited one.
 */
package com.teltatix.app.home.loan.payment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.teltatix.app.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.di20.BasePresenter;

import payment.PaymentFragmentComponent;

public abstract class Hilt_PaymentFragment<P extends BasePresenter<?>> extends BaseFragment<P> implements GeneratedComponentManagerHolder {
    /**
     * Created on the first attach, then reused for the rest of the instance's life.
     */
    public ContextWrapper contextWrapper;
    /**
     * Stays false until initializeComponentContext runs, so a never-attached fragment returns null
     * from getContext.
     */
    public boolean fragmentGetContextFixDisabled;
    /**
     * Assigned lazily; volatile lets the unlocked check see a fully constructed manager.
     */
    public volatile FragmentComponentManager fragmentComponentManager = null;
    public final Object lock = new Object();
    /**
     * Prevents injecting twice when both onAttach overloads run or the fragment attaches again.
     */
    public boolean injected = false;

    @Override
    public final GeneratedComponentManager componentManager() {
        if (this.fragmentComponentManager == null) {
            synchronized (this.lock) {
                // The second check under the lock ensures a single manager when threads race.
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

    private void initializeComponentContext() {
        if (this.contextWrapper == null) {
            // Calls super.getContext() because the override calls back into this method and would
            // recurse.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is fixed at first wrapper creation.
            this.fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null is returned once detached, unless the flag was true, in which case the old wrapper
        // is kept.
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
            // The flag is set before injecting. The instance is then cast without a check to
            // PaymentFragment, so only that subclass may extend this class.
            this.injected = true;
            ((PaymentFragmentComponent) generatedComponent()).injectPaymentFragment((PaymentFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive a context wrapper linked to this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException if a wrapper cached from an earlier attach belongs to
        // another activity. It passes on the first attach.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((PaymentFragmentComponent) generatedComponent()).injectPaymentFragment((PaymentFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
