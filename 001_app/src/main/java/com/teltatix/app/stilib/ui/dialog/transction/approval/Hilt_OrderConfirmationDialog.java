/*
 * Base class for a bottom-sheet dialog that joins it to Hilt's dependency graph. It lazily creates
 * one FragmentComponentManager per instance and wraps the host context so that getContext() and
 * the dialog's inflater carry the fragment's component. It runs member injection once, when the
 * fragment first attaches. Both onAttach overloads build the wrapper before injecting, and the
 * shared injected flag lets only the first of them inject.
 */
package com.teltatix.app.stilib.ui.dialog.transction.approval;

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

import approvalinjection.OrderConfirmationDialogInjector;

public abstract class Hilt_OrderConfirmationDialog extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Built by initContextWrapper on the first attach, or on the first getContext() call that needs
   * it, and reused after that; getContext() hands out this wrapper instead of the raw host
   * context.
   */
  public ContextWrapper componentContext;

  public boolean contextFixDisabled;

  /**
   * volatile so the double-checked creation in componentManager makes a fully built manager
   * visible to other threads.
   */
  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public final void initContextWrapper() {
    // Only the first call reads super.getContext(); later calls keep the existing wrapper even if
    // the host has changed, which is why onAttach(Activity) checks the old wrapper against the new
    // activity.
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
    // Example: after detach super.getContext() is null, so with contextFixDisabled false this
    // returns null; with it true the cached wrapper is returned, and it is built first if it does
    // not exist yet.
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

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    this.initContextWrapper();
    if (!injected) {
      injected = true;
      OrderConfirmationDialogInjector injector = (OrderConfirmationDialogInjector) this.generatedComponent();
      OrderConfirmationDialog dialog = UnsafeCasts.<OrderConfirmationDialog>unsafeCast(this);
      injector.inject();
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
    // Throws IllegalStateException when an earlier attach used a different activity; on a first
    // attach the wrapper is still null, so the check passes.
    Preconditions.checkState(
        wrapperActivity == null
            || FragmentComponentManager.findActivity(wrapperActivity)
            == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");

    this.initContextWrapper();

    if (!injected) {
      injected = true;

      OrderConfirmationDialogInjector injector = (OrderConfirmationDialogInjector) this.generatedComponent();
      OrderConfirmationDialog dialog = UnsafeCasts.<OrderConfirmationDialog>unsafeCast(this);
      injector.inject();
    }
  }
}
