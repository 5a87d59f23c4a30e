/*
 * Brings a bottom sheet dialog fragment under Hilt injection. On first attach it wraps the base
 * context, creates one FragmentComponentManager on demand, and calls the
 * WarningDoubleButtonEntryPoint inject method on that component. The cached wrapper is what
 * getContext returns and what the cloned layout inflater uses, and Hilt's fragment factory wraps
 * the default ViewModel factory. A single injected flag shared by both onAttach overloads limits
 * injection to one call per instance.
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

import app.dialog.WarningDoubleButtonEntryPoint;

public abstract class Hilt_WarningDialogWithDoubleButton extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /** Cached Hilt context wrapping the base context of this fragment. */
  public ContextWrapper contextWrapper;

  /** Whether getContext() returns the wrapper even while the fragment is detached. */
  public boolean fragmentGetContextFixDisabled;

  /**
   * Volatile so that threads that read the manager without the lock see it only after it is fully
   * built.
   */
  public volatile FragmentComponentManager componentManagerInstance;

  public final Object componentManagerLock = new Object();

  /**
   * Stays true once set, so a later re-attach of this instance does not inject again.
   */
  public boolean injected = false;

  /**
   * Wrapper and fix flag are fixed by the first call. Later base contexts are not used, which is
   * why onAttach(Activity) checks the activity first.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final GeneratedComponentManager componentManager() {
    // Double-checked locking: the unlocked read handles every call after creation, and the locked
    // re-check keeps two racing threads from each building a manager.
    if (componentManagerInstance == null) {
      synchronized (componentManagerLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = new FragmentComponentManager(this);
        }
      }
    }
    return componentManagerInstance;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Before the first attach the base context is null and the flag is still false, so null is
    // returned. Once the flag reads as disabled, the cached wrapper is returned even when the base
    // context is null.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The fragment's default factory becomes the delegate inside Hilt's fragment factory.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // The first overload to reach this check injects. The flag is set before the injector call, so
    // the other overload skips the block during the same attach.
    if (!injected) {
      injected = true;
      WarningDoubleButtonEntryPoint injector = (WarningDoubleButtonEntryPoint) generatedComponent();
      WarningDialogWithDoubleButton button = UnsafeCasts.<WarningDialogWithDoubleButton>unsafeCast(this);
      injector.injectWarningDialogWithDoubleButton();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a Hilt wrapper, so views inflated by this dialog see that wrapper
    // as their context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A first attach passes since no wrapper is cached. Attaching again to another activity throws
    // here instead of reusing a wrapper bound to the earlier one.
    Preconditions.checkState(contextWrapper == null
          || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    // Same guarded, once-only injection as the onAttach(Context) path.
    if (!injected) {
      injected = true;
      WarningDoubleButtonEntryPoint injector = (WarningDoubleButtonEntryPoint) generatedComponent();
      WarningDialogWithDoubleButton button = UnsafeCasts.<WarningDialogWithDoubleButton>unsafeCast(this);
      injector.injectWarningDialogWithDoubleButton();
    }
  }
}
