/*
 * Base for the RegistrationInfoBottomSheetDialog bottom sheet that links it to Hilt injection.
 * Attaching wraps the host context in a fragment-bound ContextWrapper once, builds a
 * FragmentComponentManager the first time it is asked for, casts its component to
 * RegistrationInfoBottomSheetDialogComponent and runs the inject call once. Afterwards getContext
 * returns that wrapper, each layout inflater is cloned onto a fresh wrapper, and the default
 * ViewModel factory goes through the component. Because the two onAttach overloads share the
 * wrapper and the injected flag, setup runs once whichever overload the framework calls first.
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

import dialoginjector.RegistrationInfoBottomSheetDialogComponent;

public abstract class Hilt_RegistrationInfoBottomSheetDialog extends BottomSheetDialogFragment
    implements GeneratedComponentManagerHolder {
  /**
   * Null until the first attach; once built it is kept and later used to confirm the fragment
   * stays with the same activity.
   */
  public ContextWrapper contextWrapper;

  public boolean contextFixDisabled;

  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object componentLock = new Object();

  /**
   * Ensures the component's inject call happens once per fragment instance even across both
   * onAttach overloads.
   */
  public boolean injected = false;

  @Override
  public final GeneratedComponentManager componentManager() {
    // Double-checked creation: the unlocked read is cheap after setup, and the recheck under
    // componentLock keeps concurrent first callers from building separate managers.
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
      // Taken from the bare base context; getContext consults it when deciding whether a detached
      // dialog should answer null.
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Example: a dialog that has never attached has a null base context and a false flag, so the
    // result is null and initializeComponentContext is skipped.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory to DefaultViewModelFactories so ViewModels of this dialog can
    // be created with injected dependencies.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Raising the flag first means a nested or repeated onAttach for the same attach skips the
    // component entirely.
    if (!injected) {
      injected = true;
      RegistrationInfoBottomSheetDialogComponent component = (RegistrationInfoBottomSheetDialogComponent) generatedComponent();
      RegistrationInfoBottomSheetDialog dialog = UnsafeCasts.<RegistrationInfoBottomSheetDialog>unsafeCast(this);
      component.injectRegistrationInfoBottomSheetDialog();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Every call gets its own wrapper, so views inflated in this dialog resolve dependencies
    // through the fragment rather than the bare activity.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, /*fragment=*/ this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // A wrapper kept from an earlier attach must resolve to the same activity; otherwise
    // checkState throws, since the component cannot follow a retained fragment into a different
    // activity.
    Preconditions.checkState(wrappedContext == null
        || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      RegistrationInfoBottomSheetDialogComponent component = (RegistrationInfoBottomSheetDialogComponent) generatedComponent();
      RegistrationInfoBottomSheetDialog dialog = UnsafeCasts.<RegistrationInfoBottomSheetDialog>unsafeCast(this);
      component.injectRegistrationInfoBottomSheetDialog();
    }
  }
}
