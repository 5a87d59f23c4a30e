/*
 * Base for the ListPickerDialogObject bottom sheet that plugs it into Hilt injection. The first
 * attach builds a fragment-bound ContextWrapper from the host context, creates a
 * FragmentComponentManager on demand, casts its component to ListPickerDialogObjectComponent and
 * calls its inject method once. Later getContext calls return that wrapper, inflaters are cloned
 * onto a fresh wrapper, and the default ViewModel factory is routed through the component. The two
 * onAttach overloads share the wrapper and the injected flag, so setup happens once per fragment
 * instance.
 */
package com.teltatix.app.custom.dialog;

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

import dialoginjector.ListPickerDialogObjectComponent;

public abstract class Hilt_ListPickerDialogObject extends BottomSheetDialogFragment
    implements GeneratedComponentManagerHolder {
  /**
   * Holds the fragment-bound context; it stays null until the first attach and is not replaced
   * afterwards.
   */
  public ContextWrapper contextWrapper;

  public boolean contextFixDisabled;

  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object componentLock = new Object();

  /**
   * Prevents a second injection when both onAttach overloads run during a single attach.
   */
  public boolean injected = false;

  @Override
  public final GeneratedComponentManager componentManager() {
    // Checking twice, once without and once with componentLock held, lets later calls skip locking
    // while still guaranteeing a single manager.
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
      // The flag comes from the unwrapped context and governs whether getContext reports null
      // after detach.
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Example: a freshly constructed dialog has no base context and the flag defaults to false, so
    // this returns null and no wrapper is built.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the superclass factory to DefaultViewModelFactories so ViewModels for this dialog can
    // receive injected dependencies.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Marking injected first means a nested or repeated onAttach call falls through without
    // touching the component again.
    if (!injected) {
      injected = true;
      ListPickerDialogObjectComponent component = (ListPickerDialogObjectComponent) generatedComponent();
      ListPickerDialogObject object = UnsafeCasts.<ListPickerDialogObject>unsafeCast(this);
      component.injectListPickerDialogObject();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each inflater request gets its own wrapper, so views inflated in this dialog can look up the
    // fragment's component.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, /*fragment=*/ this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // When a wrapper already exists, its activity must equal the new one; a mismatch throws
    // through checkState, rejecting a retained fragment moved to another activity.
    Preconditions.checkState(wrappedContext == null
        || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ListPickerDialogObjectComponent component = (ListPickerDialogObjectComponent) generatedComponent();
      ListPickerDialogObject object = UnsafeCasts.<ListPickerDialogObject>unsafeCast(this);
      component.injectListPickerDialogObject();
    }
  }
}
