/*
 * Base for the ListPickerDialogV2 bottom sheet that attaches it to Hilt injection. On attach it
 * wraps the host context once in a fragment-bound ContextWrapper, creates a
 * FragmentComponentManager on first request, casts its component to ListPickerDialogV2Component
 * and calls its inject method once. getContext returns the wrapper, onGetLayoutInflater clones
 * inflaters onto a new wrapper, and getDefaultViewModelProviderFactory defers to the component.
 * Both onAttach overloads share the same fields, so the first to run performs setup and the other
 * only verifies it.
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

import dialoginjector.ListPickerDialogV2Component;

public abstract class Hilt_ListPickerDialogV2 extends BottomSheetDialogFragment
    implements GeneratedComponentManagerHolder {
  /**
   * Set once from the base context on first attach and never replaced; null means the fragment has
   * not yet attached.
   */
  public ContextWrapper contextWrapper;

  public boolean contextFixDisabled;

  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object componentLock = new Object();

  /**
   * Guards the inject call so overlapping onAttach overloads for one attach do not repeat it.
   */
  public boolean injected = false;

  @Override
  public final GeneratedComponentManager componentManager() {
    // The volatile read avoids locking once the manager exists; the inner check under
    // componentLock stops racing threads from creating two.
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
      // Comes from the unwrapped context and decides whether getContext keeps answering after the
      // base context disappears.
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Example: before any attach the base context is null and the flag is still false, so null is
    // returned and no wrapper is created.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Routes ViewModel creation for this dialog through the component so constructor dependencies
    // can be supplied.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // The flag is raised before injecting, so the other overload running in the same attach
    // returns without a second call.
    if (!injected) {
      injected = true;
      ListPickerDialogV2Component component = (ListPickerDialogV2Component) generatedComponent();
      ListPickerDialogV2 dialog = UnsafeCasts.<ListPickerDialogV2>unsafeCast(this);
      component.injectListPickerDialogV2();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning onto a freshly made wrapper lets views inflated in this dialog reach the fragment's
    // component.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, /*fragment=*/ this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // An existing wrapper must refer to the activity passed now; if not, checkState throws,
    // blocking a retained fragment from attaching to another activity.
    Preconditions.checkState(wrappedContext == null
        || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ListPickerDialogV2Component component = (ListPickerDialogV2Component) generatedComponent();
      ListPickerDialogV2 dialog = UnsafeCasts.<ListPickerDialogV2>unsafeCast(this);
      component.injectListPickerDialogV2();
    }
  }
}
