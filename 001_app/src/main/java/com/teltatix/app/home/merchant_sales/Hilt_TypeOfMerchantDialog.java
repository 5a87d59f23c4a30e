/*
 * Ties a bottom-sheet dialog to a Hilt fragment component. On attach it builds and caches a
 * component-aware context wrapper, then runs injection through the component. getContext, the
 * layout inflater and the default ViewModel factory all resolve through the same lazily created
 * component manager. Attach must happen before any of them is used.
 */
package com.teltatix.app.home.merchant_sales;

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

import zenvonia.ZenvoNiaEntryPoint;

public abstract class Hilt_TypeOfMerchantDialog extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public boolean contextFixDisabled;
    /**
     * Volatile so that the unlocked null check in componentManager sees a fully built manager
     * published by another thread.
     */
    public volatile FragmentComponentManager cachedComponentManager;
    public final Object lock = new Object();
    /**
     * Set before injecting so that a repeated onAttach call skips injection.
     * super.onAttach(Context) may itself call onAttach(Activity).
     */
    public boolean injected = false;

    private void inject() {
        if (!injected) {
            injected = true;
            ZenvoNiaEntryPoint entryPoint = (ZenvoNiaEntryPoint) generatedComponent();
            // The cast only checks the instance type; the component takes no argument.
            TypeOfMerchantDialog dialog = (TypeOfMerchantDialog) UnsafeCasts.unsafeCast(this);
            entryPoint.inject();
        }
    }

    @Override
    final public GeneratedComponentManager componentManager() {
        if (cachedComponentManager == null) {
            // Double-checked locking: the outer check avoids the lock once the manager exists, and
            // the inner one stops two threads that both saw null from each creating a manager.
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
        // Only the first call builds the wrapper. Later attachments keep it, which the activity
        // check in onAttach(Activity) relies on.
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
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this)
        );
    }

    @Override
    final public Context getContext() {
        // With the fix enabled, a detached dialog reports no context even though the cached
        // wrapper survives. With the fix disabled, the old wrapper is still returned.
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
        // Throws IllegalStateException when a wrapper already exists for another activity, such as
        // a dialog kept across activity recreation and attached to the new one.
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
