/*
 * Base class for AddManualItemDialog, a material bottom sheet, that lazily creates a
 * FragmentComponentManager and exposes its component. On attach it wraps the context and runs
 * AddManualItemDialogInjector once. The injected flag and the wrapper are shared by both onAttach
 * overloads, so only the first one to run does the work.
 */
package com.teltatix.app.home.cart.ordering.add_manual_item;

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

import app.home.dialogs.AddManualItemDialogInjector;

/** Hilt implementation for {@link AddManualItemDialog}. */
public abstract class Hilt_AddManualItemDialog extends BottomSheetDialogFragment
    implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;
  public boolean injected = false;
  public volatile FragmentComponentManager fragmentComponentManager;
  /**
   * Guards only the first creation of fragmentComponentManager; once it exists, later calls return
   * without locking.
   */
  public final Object componentManagerLock = new Object();
  public boolean getContextFixDisabled;

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final GeneratedComponentManager componentManager() {
    // Double-checked: the volatile read skips the lock once a manager exists, and the inner check
    // keeps two racing first callers from each creating one.
    if (fragmentComponentManager == null) {
      synchronized (componentManagerLock) {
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

  @Override
  public final Context getContext() {
    // Example: before any attach, super returns null and the flag is still false, so this returns
    // null without building a wrapper.
    if (super.getContext() == null && !getContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Runs at most once; if onAttach(Activity) already injected during the same attach, this block
    // is skipped.
    if (!injected) {
      injected = true;
      AddManualItemDialogInjector injector = (AddManualItemDialogInjector) generatedComponent();
      AddManualItemDialog dialog = (AddManualItemDialog) UnsafeCasts.unsafeCast(this);
      injector.inject();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A wrapper from an earlier attach must resolve to this same activity; a different host fails
    // the check.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      AddManualItemDialogInjector injector = (AddManualItemDialogInjector) generatedComponent();
      AddManualItemDialog dialog = (AddManualItemDialog) UnsafeCasts.unsafeCast(this);
      injector.inject();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Clones the inflater onto a wrapper so views inflated for this dialog get the component-aware
    // context.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
