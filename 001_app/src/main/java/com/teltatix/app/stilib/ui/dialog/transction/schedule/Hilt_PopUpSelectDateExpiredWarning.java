/*
 * Base class for a bottom-sheet warning dialog that supplies Hilt support. It creates one
 * component manager lazily and thread-safely, and wraps the host context for getContext() and
 * layout inflation. Injection through ScheduleDialogInjector runs once, on the first attach.
 * onAttach(Activity) also rejects reattachment to a different activity.
 */
package com.teltatix.app.stilib.ui.dialog.transction.schedule;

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

import app.calendar2.ScheduleDialogInjector;

public abstract class Hilt_PopUpSelectDateExpiredWarning extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper componentContext;

  public boolean contextFixDisabled;

  public volatile FragmentComponentManager fragmentComponentManager;

  /**
   * Held only while componentManager creates the manager, so that at most one manager exists per
   * instance.
   */
  public final Object componentLock = new Object();

  public boolean injected = false;

  public final void initContextWrapper() {
    if (this.componentContext == null) {
      this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);

      // Captured together with the wrapper; it decides whether getContext() returns null or the
      // cached wrapper once the host context is gone.
      this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final GeneratedComponentManager componentManager() {
    // The unlocked check skips synchronization once the manager exists; the check inside the lock
    // stops two threads that both saw null from each creating a manager.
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
    if (super.getContext() == null && !this.contextFixDisabled) {
      return null;
    } else {
      this.initContextWrapper();
      return this.componentContext;
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Requests for view models from this fragment go through Hilt's fragment factory, which is
    // given the default factory to delegate to.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    this.initContextWrapper();
    if (!injected) {
      injected = true;
      ScheduleDialogInjector injector = (ScheduleDialogInjector) this.generatedComponent();
      PopUpSelectDateExpiredWarning warning = UnsafeCasts.<PopUpSelectDateExpiredWarning>unsafeCast(this);
      injector.inject();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone keeps the inflater's settings but swaps in a wrapped context, so views inflated by
    // this dialog reach the fragment's component through their context.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this)
    );
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    // Read before initContextWrapper runs, so it holds only a wrapper left over from an earlier
    // attach.
    ContextWrapper wrapperActivity = componentContext;
    Preconditions.checkState(
        wrapperActivity == null
            || FragmentComponentManager.findActivity(wrapperActivity)
            == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");

    this.initContextWrapper();

    // Both overloads may run during one attach; whichever runs first injects and sets the flag,
    // and the other skips injection.
    if (!injected) {
      injected = true;

      ScheduleDialogInjector injector = (ScheduleDialogInjector) this.generatedComponent();
      PopUpSelectDateExpiredWarning warning = UnsafeCasts.<PopUpSelectDateExpiredWarning>unsafeCast(this);
      injector.inject();
    }
  }
}
