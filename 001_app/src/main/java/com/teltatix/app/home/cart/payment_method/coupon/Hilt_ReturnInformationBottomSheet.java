/*
 * Base for a bottom sheet fragment that holds its own dependency component and, on the first
 * attach, casts that component to ReturnInformationSheetInjector and calls its inject.
 * componentManager lazily creates one FragmentComponentManager per instance, and
 * generatedComponent reads from it. ensureContextWrapper caches a context wrapper bound to this
 * fragment; getContext returns it and onGetLayoutInflater builds a matching one for inflated
 * views. getDefaultViewModelProviderFactory wraps the framework factory so ViewModels come from
 * the component graph. The injection guard is shared by both onAttach overloads.
 */
package com.teltatix.app.home.cart.payment_method.coupon;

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

import app.coupon.ReturnInformationSheetInjector;

public abstract class Hilt_ReturnInformationBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public boolean contextFixDisabled;

  /**
   * volatile so that a manager published inside the lock is fully visible to threads that take the
   * unlocked path.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Final lock object used only to serialise creation of the manager.
   */
  public final Object componentManagerLock = new Object();

  /**
   * Shared by both onAttach overloads; set before inject runs, so injection happens only once.
   */
  public boolean injected = false;

  public final void ensureContextWrapper() {
    // Built once and kept for the fragment's lifetime, together with the context-fix flag.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final GeneratedComponentManager componentManager() {
    // Double-checked locking: the outer check avoids locking after creation, and the inner check
    // prevents two managers from racing into existence.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final Context getContext() {
    // With no host context and the flag still false, this returns null rather than wrapping a
    // missing context.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // DefaultViewModelFactories takes the fragment and the framework's default factory and returns
    // the factory this fragment's ViewModels use.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Runs after ensureContextWrapper, so the component is requested only once a wrapper exists.
    if (!injected) {
      injected = true;
      ReturnInformationSheetInjector injector = (ReturnInformationSheetInjector) generatedComponent();
      ReturnInformationBottomSheet sheet = UnsafeCasts.<ReturnInformationBottomSheet>unsafeCast(this);
      injector.inject();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning keeps the inflater's settings while swapping in a context bound to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails if a wrapper from an earlier attach points at a different activity, which would leave
    // getContext returning a stale wrapper.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ReturnInformationSheetInjector injector = (ReturnInformationSheetInjector) generatedComponent();
      ReturnInformationBottomSheet sheet = UnsafeCasts.<ReturnInformationBottomSheet>unsafeCast(this);
      injector.inject();
    }
  }
}
