/*
 * Base for the MultipleDeviceRegistrationDialog bottom sheet that hooks it into Hilt injection. On
 * attach it wraps the host context in a fragment-bound ContextWrapper, lazily builds a
 * FragmentComponentManager, casts its component to MultipleDeviceRegistrationDialogComponent and
 * injects this fragment once. getContext and onGetLayoutInflater hand out wrapped contexts so
 * lookups and inflated views reach the fragment's component. Both onAttach overloads share
 * contextWrapper, injected and the manager, and getContext returns null until the fragment has a
 * base context.
 */
package com.teltatix.app.auth.login;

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

import logininjector.MultipleDeviceRegistrationDialogComponent;

public abstract class Hilt_MultipleDeviceRegistrationDialog extends BottomSheetDialogFragment
    implements GeneratedComponentManagerHolder {
  /**
   * Built at most once by initializeComponentContext and then reused; onAttach(Activity) checks
   * its activity against any new host.
   */
  public ContextWrapper contextWrapper;

  public boolean contextFixDisabled;

  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object componentLock = new Object();

  /**
   * Keeps injection to a single run even when both onAttach overloads fire for one attachment.
   */
  public boolean injected = false;

  @Override
  public final GeneratedComponentManager componentManager() {
    // Double-checked locking: the volatile read skips the lock once set, and the second check
    // under componentLock stops two racing threads from each creating a manager.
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
    return componentManager().generatedComponent();
  }

  /**
   * Creates the context for this component if it hasn't already been initialized.
   */
  public final void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read from the unwrapped base context; getContext uses it to decide whether a detached
      // fragment answers null.
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Example: before attach, super.getContext() is null and contextFixDisabled is still false, so
    // null is returned rather than wrapping a null base.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((MultipleDeviceRegistrationDialogComponent) generatedComponent()).injectMultipleDeviceRegistrationDialog(UnsafeCasts.<MultipleDeviceRegistrationDialog>unsafeCast(this));
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A fresh wrapper is made on every call, so views inflated through this inflater resolve
    // dependencies via this fragment.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, /*fragment=*/ this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // If a wrapper survives from an earlier attach, its activity must match the one passed now;
    // otherwise checkState throws, which stops a retained fragment from reattaching to a new
    // activity.
    Preconditions.checkState(wrappedContext == null
        || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((MultipleDeviceRegistrationDialogComponent) generatedComponent()).injectMultipleDeviceRegistrationDialog(UnsafeCasts.<MultipleDeviceRegistrationDialog>unsafeCast(this));
    }
  }
}
