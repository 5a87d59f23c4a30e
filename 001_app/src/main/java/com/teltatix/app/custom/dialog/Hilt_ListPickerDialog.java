/*
 * Base for the ListPickerDialog bottom sheet that connects it to Hilt injection. Attaching creates
 * a ContextWrapper around the host context once, builds a FragmentComponentManager on first use,
 * casts its component to ListPickerDialogComponent and runs its inject call once. getContext,
 * onGetLayoutInflater and getDefaultViewModelProviderFactory all route through that wrapper or
 * component so the fragment, its views and its ViewModels share one dependency graph. State is
 * shared between the two onAttach overloads, so whichever runs first does the setup.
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

import dialoginjector.ListPickerDialogComponent;

public abstract class Hilt_ListPickerDialog extends BottomSheetDialogFragment
    implements GeneratedComponentManagerHolder {
  /**
   * Lazily created and then kept for the fragment's life; a null value means no attach has
   * happened yet.
   */
  public ContextWrapper contextWrapper;

  public boolean contextFixDisabled;

  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object componentLock = new Object();

  /**
   * Set before injecting so a second onAttach overload for the same attach skips the call.
   */
  public boolean injected = false;

  @Override
  public final GeneratedComponentManager componentManager() {
    // The volatile field plus a recheck inside the synchronized block ensure only one
    // FragmentComponentManager exists per fragment.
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
      // Taken from the raw context so getContext can later decide how to answer once the fragment
      // is detached.
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returning null here mirrors an unattached fragment; only when the flag is set does a
    // detached fragment keep returning its earlier wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so ViewModels requested by this fragment can be built by the
    // component rather than plain reflection.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // The flag flips before the component call, so a second overload firing during the same attach
    // sees it and returns.
    if (!injected) {
      injected = true;
      ListPickerDialogComponent component = (ListPickerDialogComponent) generatedComponent();
      ListPickerDialog dialog = UnsafeCasts.<ListPickerDialog>unsafeCast(this);
      component.injectListPickerDialog();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with a wrapper means every view inflated for this dialog sees the fragment-bound
    // context, not the bare activity.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, /*fragment=*/ this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // A wrapper from an earlier attach must point at the same activity; a different one makes
    // checkState throw, since the component cannot follow a retained fragment into a new activity.
    Preconditions.checkState(wrappedContext == null
        || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ListPickerDialogComponent component = (ListPickerDialogComponent) generatedComponent();
      ListPickerDialog dialog = UnsafeCasts.<ListPickerDialog>unsafeCast(this);
      component.injectListPickerDialog();
    }
  }
}
