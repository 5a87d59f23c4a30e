/*
 * Base for the ListPickerDialogTenor bottom sheet that ties it into Hilt injection. Its attach
 * callbacks create a ContextWrapper over the host context once, lazily build a
 * FragmentComponentManager, cast its component to ListPickerDialogTenorComponent and invoke the
 * inject call a single time. The wrapper is then returned from getContext and used to clone layout
 * inflaters, while the default ViewModel factory is delegated to the component. The shared
 * injected flag and wrapper let either onAttach overload do the setup first without it being
 * repeated.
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

import dialoginjector.ListPickerDialogTenorComponent;

public abstract class Hilt_ListPickerDialogTenor extends BottomSheetDialogFragment
    implements GeneratedComponentManagerHolder {
  /**
   * Remains null until an attach supplies a base context; after that it is reused and compared
   * against later hosts.
   */
  public ContextWrapper contextWrapper;

  public boolean contextFixDisabled;

  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object componentLock = new Object();

  /**
   * Shared by both onAttach overloads so whichever runs second skips injection.
   */
  public boolean injected = false;

  @Override
  public final GeneratedComponentManager componentManager() {
    // Lock-free fast path on the volatile field, then a recheck under componentLock, so concurrent
    // first calls produce only one manager.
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
      // Read from the base context, not the wrapper; getContext relies on it when the base context
      // has gone away.
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Example: called before attach, super.getContext() is null and contextFixDisabled is false,
    // so the method answers null instead of wrapping nothing.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets ViewModels created for this dialog be supplied by the component, with the superclass
    // factory as the base.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Setting the flag ahead of the call keeps a nested onAttach from injecting a second time.
    if (!injected) {
      injected = true;
      ListPickerDialogTenorComponent component = (ListPickerDialogTenorComponent) generatedComponent();
      ListPickerDialogTenor tenor = UnsafeCasts.<ListPickerDialogTenor>unsafeCast(this);
      component.injectListPickerDialogTenor();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper per call makes every view inflated here resolve dependencies through this
    // dialog's component.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, /*fragment=*/ this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // A wrapper left from an earlier attach must belong to the same activity; a different one
    // throws, because the component cannot move with a retained fragment.
    Preconditions.checkState(wrappedContext == null
        || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ListPickerDialogTenorComponent component = (ListPickerDialogTenorComponent) generatedComponent();
      ListPickerDialogTenor tenor = UnsafeCasts.<ListPickerDialogTenor>unsafeCast(this);
      component.injectListPickerDialogTenor();
    }
  }
}
