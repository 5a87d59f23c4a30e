/*
 * Gives a bottom-sheet dialog Hilt fragment-component injection. onAttach builds a cached context
 * wrapper and then calls the dialog's injector on the component. The same component manager backs
 * getContext, the wrapped layout inflater and the default ViewModel factory, so they all see one
 * component. Injection and wrapper creation each happen once per instance.
 */
package com.teltatix.app.home.permissions;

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

import app.fragment.ForegroundLocationDialogInjector;

public abstract class Hilt_ForegroundLocationDialog extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public boolean contextFixDisabled;
    /**
     * Read outside the lock, so it is volatile; without that, a thread could see a
     * half-constructed manager.
     */
    public volatile FragmentComponentManager cachedComponentManager;
    public final Object lock = new Object();
    /**
     * Guards against double injection, because both onAttach overloads call inject and one can
     * lead into the other.
     */
    public boolean injected = false;

    private void inject() {
        if (!injected) {
            injected = true;
            ForegroundLocationDialogInjector injector = (ForegroundLocationDialogInjector) generatedComponent();
            // The cast only checks the instance type; the component takes no argument.
            ForegroundLocationDialog dialog = (ForegroundLocationDialog) UnsafeCasts.unsafeCast(this);
            injector.injectForegroundLocationDialog();
        }
    }

    @Override
    final public GeneratedComponentManager componentManager() {
        if (cachedComponentManager == null) {
            // The lock is taken only while the manager is still null. The second check inside it
            // keeps the manager unique when threads race.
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

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // The wrapper is derived from whatever super.getContext() returns at this moment. It
            // is never rebuilt while the field is non-null.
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
        // A fresh wrapper around the inflater is made on every call, so inflated views resolve the
        // fragment component rather than only the activity's context.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this)
        );
    }

    @Override
    final public Context getContext() {
        // The null result mirrors a detached fragment. Only when the fix is disabled does the
        // stale cached wrapper leak out after detach.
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
        // Compares the activity behind the cached wrapper with the new one. A mismatch means the
        // instance was reattached elsewhere and throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null ||
                        FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    final public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
