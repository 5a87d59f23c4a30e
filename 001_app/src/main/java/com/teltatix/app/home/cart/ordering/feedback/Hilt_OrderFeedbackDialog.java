/*
 * Base for a bottom sheet dialog fragment that owns its dependency component and injects itself
 * once through OrderFeedbackDialogEntryPoint on attach. componentManager lazily creates a single
 * FragmentComponentManager per instance, and generatedComponent asks it for the component that
 * onAttach casts to the entry point. ensureContextWrapper caches a context wrapper bound to this
 * fragment; getContext returns it and onGetLayoutInflater builds a matching one for inflation. The
 * default ViewModel factory is wrapped so ViewModels resolve from the same graph. Both onAttach
 * overloads run the same guarded injection.
 */
package com.teltatix.app.home.cart.ordering.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.feedback.listeners.OrderFeedbackDialogEntryPoint;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OrderFeedbackDialog extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper3;

  public boolean contextFixDisabled3;

  /**
   * volatile so that the unlocked first check in componentManager sees a fully built manager
   * published by another thread.
   */
  public volatile FragmentComponentManager componentManager2;

  public final Object componentManagerLock2 = new Object();

  /**
   * Shared by both onAttach overloads so the entry point runs only once per instance.
   */
  public boolean injected3 = false;

  public final void ensureContextWrapper() {
    // Built on first use and kept; the context-fix flag is read at the same moment and never
    // refreshed.
    if (contextWrapper3 == null) {
      contextWrapper3 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled3 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final GeneratedComponentManager componentManager() {
    // Double-checked: once set, the fast path skips the lock, and the second check inside the lock
    // stops two threads from each creating a manager.
    if (componentManager2 == null) {
      synchronized (componentManagerLock2) {
        if (componentManager2 == null) {
          componentManager2 = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager2;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Until the wrapper exists the flag is false, so a fragment without a host context returns
    // null instead of building a wrapper around null.
    if (super.getContext() == null && !contextFixDisabled3) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper3;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the framework's default factory to DefaultViewModelFactories, which returns the
    // factory used for this fragment's ViewModels.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // The flag is set before the entry point is called, so whichever overload runs second skips
    // injection.
    if (!injected3) {
      injected3 = true;
      OrderFeedbackDialogEntryPoint injector = ((OrderFeedbackDialogEntryPoint) generatedComponent());
      injector.inject(UnsafeCasts.<OrderFeedbackDialog>unsafeCast(this));
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here get a context wrapper bound to this fragment rather than the host's
    // plain context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper3;
    // Fails if a wrapper cached from an earlier attach belongs to a different activity than the
    // one now attaching.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected3) {
      injected3 = true;
      OrderFeedbackDialogEntryPoint injector = ((OrderFeedbackDialogEntryPoint) generatedComponent());
      injector.inject(UnsafeCasts.<OrderFeedbackDialog>unsafeCast(this));
    }
  }
}
