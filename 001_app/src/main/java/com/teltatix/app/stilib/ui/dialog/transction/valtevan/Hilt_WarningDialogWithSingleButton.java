/*
 * Base class for a bottom-sheet warning dialog with one button that gives it Hilt support. It
 * keeps a lazily created component manager and a single wrapped host context, which getContext()
 * and the inflater expose. It injects through WarningSingleButtonEntryPoint once, on whichever
 * attach callback runs first. Unlike the other members, onAttach(Context) can be overridden.
 */
package com.teltatix.app.stilib.ui.dialog.transction.valtevan;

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

import app.dialog.WarningSingleButtonEntryPoint;

public abstract class Hilt_WarningDialogWithSingleButton extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Null until the first attach, or until getContext() is called while contextFixDisabled is true;
   * after that the same instance is returned.
   */
  public ContextWrapper componentContext;

  public boolean contextFixDisabled;

  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object componentLock = new Object();

  /**
   * Shared by both onAttach overloads as a run-once guard for injection.
   */
  public boolean injected = false;

  public final void initContextWrapper() {
    if (this.componentContext == null) {
      this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);

      this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final GeneratedComponentManager componentManager() {
    if (this.fragmentComponentManager == null) {
      synchronized (this.componentLock) {
        if (this.fragmentComponentManager == null) {
          // Created inside the lock after the second null check; the volatile write publishes it
          // to threads that skip the lock.
          this.fragmentComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return this.fragmentComponentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public final Context getContext() {
    // When the host context is null and the fix flag is false, this returns null, as an unwrapped
    // fragment would.
    if (super.getContext() == null && !this.contextFixDisabled) {
      return null;
    } else {
      this.initContextWrapper();
      return this.componentContext;
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Not final, so a subclass can override it; an override that does not call
   * super.onAttach(context) also skips the wrapper setup and injection below.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.initContextWrapper();
    if (!injected) {
      injected = true;
      WarningSingleButtonEntryPoint injector = (WarningSingleButtonEntryPoint) this.generatedComponent();
      WarningDialogWithSingleButton button = UnsafeCasts.<WarningDialogWithSingleButton>unsafeCast(this);
      // Runs the entry point's injection method; the flag set above makes this happen at most once
      // per instance.
      injector.injectWarningDialogWithSingleButton();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this)
    );
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrapperActivity = componentContext;
    // Guards against one instance being attached to a second activity while still holding a
    // wrapper for the first; that case throws with the message below.
    Preconditions.checkState(
        wrapperActivity == null
            || FragmentComponentManager.findActivity(wrapperActivity)
            == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");

    this.initContextWrapper();

    // If onAttach(Context) has already injected, this block is skipped, and only the wrapper check
    // and setup above take effect.
    if (!injected) {
      injected = true;

      WarningSingleButtonEntryPoint injector = (WarningSingleButtonEntryPoint) this.generatedComponent();
      WarningDialogWithSingleButton button = UnsafeCasts.<WarningDialogWithSingleButton>unsafeCast(this);
      injector.injectWarningDialogWithSingleButton();
    }
  }
}
