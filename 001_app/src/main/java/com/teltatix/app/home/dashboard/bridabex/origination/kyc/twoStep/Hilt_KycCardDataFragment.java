/*
 * Serves as the base for KycCardDataFragment and ties it to a Hilt fragment component. A component
 * manager is built lazily under componentLock. The first attach wraps the host context in
 * componentContext and injects the fragment once through KycCardDataComponent, with the injected
 * flag as the guard. After that, getContext, the layout inflater and the default view model
 * factory all answer through that wrapper or Hilt's factory. Before attach, getContext yields
 * null.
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

import kycinjection.KycCardDataComponent;

public abstract class Hilt_KycCardDataFragment extends BasicFragment implements GeneratedComponentManagerHolder {
    /**
     * The field is read outside the lock, so volatile makes a manager built on one thread fully
     * visible to others. The second null check inside the lock stops two threads from each
     * building one.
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
        // The manager is created here too, not only in componentManager, so callers such as
        // onAttach can ask for the component first without a separate setup call.
        return fragmentComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // While detached this returns null, unless the context fix was found disabled when the
        // wrapper was made. In that case the wrapper built during an earlier attach is still
        // returned after detach.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is layered over the default one, so view models Hilt knows are
        // built through it and others fall back to the default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read once, from the same host context, when the wrapper is first made.
            // Later calls change neither value.
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The androidx Fragment's onAttach(Context) also calls onAttach(Activity) when an activity
        // hosts it. Setting this flag before injecting limits injection to one run per instance.
        if (!injected) {
            injected = true;
            ((KycCardDataComponent) generatedComponent()).inject((KycCardDataFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a context wrapper tied to the fragment instead of
        // the bare activity.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A wrapper kept from an earlier attach must belong to the same activity. Re-attaching a
        // kept instance to a new activity fails this check.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((KycCardDataComponent) generatedComponent()).inject((KycCardDataFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
