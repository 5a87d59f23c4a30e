/*
 * Adds Hilt fragment-component injection on top of a presenter-based base fragment, with P as the
 * presenter type. Attaching creates a cached component context and injects the concrete fragment
 * once. getContext, inflation and ViewModel creation then resolve against the same lazily created
 * component manager.
 */
package com.teltatix.app.home.sales_record;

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

import app.salesrecord.ui.SalesRecordFragmentInjector;

public abstract class Hilt_SalesRecordFragment<P extends BasePresenter<?>>
        extends BaseFragment<P>
        implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public boolean contextFixDisabled;
    /**
     * Volatile so that the unlocked first read in componentManager is safe after another thread
     * has created the manager.
     */
    public volatile FragmentComponentManager cachedComponentManager;
    public final Object lock = new Object();
    /**
     * Stops a second injection when both onAttach overloads run for one attachment.
     */
    public boolean injected = false;

    private void inject() {
        if (!injected) {
            injected = true;
            ((SalesRecordFragmentInjector) generatedComponent()).
                    injectSalesRecordFragment((SalesRecordFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    final public GeneratedComponentManager componentManager() {
        // The outer check is lock-free. The inner check under lock prevents two managers when
        // first calls race.
        if (cachedComponentManager == null) {
            synchronized (lock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return cachedComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Private here, so subclasses cannot trigger it. Only the attach callbacks and getContext
     * build the wrapper.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    final public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the cloned inflater gives views inflated by this fragment a context backed by
        // the fragment component.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this)
        );
    }

    @Override
    final public Context getContext() {
        // While detached with the fix enabled this returns null. Otherwise it returns the wrapper
        // cached at first attach.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    final public void onAttach(Activity activity) {
        super.onAttach(activity);
        Context contextWrapper = this.contextWrapper;
        // Rejects a reattach to a different activity than the cached wrapper's, throwing
        // IllegalStateException.
        Preconditions.checkState(contextWrapper == null ||
                        FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    final public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels obtained without an explicit factory go through this Hilt-aware wrapper
        // around the base fragment's factory.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
