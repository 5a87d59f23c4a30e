/*
 * Gives KycSubmissionFragment its Hilt wiring. On the first attach the host context is wrapped and
 * the fragment is injected through KycSubmissionComponent. The component manager behind
 * generatedComponent is created lazily and only once, under componentLock. Context, inflater and
 * view model factory lookups are then routed through the wrapper or Hilt's factory. Until attach,
 * getContext returns null.
 */
package com.teltatix.app.home.dashboard.bridabex.origination.kyc.twoStep;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.teltatix.app.stilib.base.BasicFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kycinjection.KycSubmissionComponent;

public abstract class Hilt_KycSubmissionFragment extends BasicFragment implements GeneratedComponentManagerHolder {
    /**
     * This is volatile because both componentManager and generatedComponent test it before taking
     * the lock. The inner check keeps a single manager per fragment.
     */
    public volatile FragmentComponentManager fragmentComponentManager;
    public ContextWrapper componentContext;
    public boolean contextFixDisabled;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final GeneratedComponentManager componentManager() {
        if (fragmentComponentManager == null) {
            synchronized (componentLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return fragmentComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        if (fragmentComponentManager == null) {
            synchronized (componentLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return fragmentComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: before attach, super.getContext() is null and contextFixDisabled still holds
        // its default false, so the result is null. After attach, the host context exists and the
        // wrapper is returned.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is placed in front of the default factory, which stays the fallback for
        // view models Hilt does not provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper and reads the fix flag. Later calls return at
        // once, keeping the first host's wrapper.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Both onAttach overloads can run during one attach. The flag is set before inject is
        // called, so a repeat call skips injection even though the component is already built.
        if (!injected) {
            injected = true;
            ((KycSubmissionComponent) generatedComponent()).inject((KycSubmissionFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the fragment's wrapper gives inflated views the fragment's
        // component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // The check fails if this instance already holds a wrapper for a different activity. That
        // is what happens when a kept fragment is attached to a new host.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((KycSubmissionComponent) generatedComponent()).inject((KycSubmissionFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
