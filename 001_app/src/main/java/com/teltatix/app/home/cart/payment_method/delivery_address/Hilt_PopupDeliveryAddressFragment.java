/*
 * Base for a delivery-address bottom sheet fragment that lazily creates its own dependency
 * component and injects itself once through PopupDeliveryAddressEntryPoint.injectFragment on
 * attach. componentManager builds a single FragmentComponentManager per instance, and
 * generatedComponent returns its component. ensureContextWrapper caches a context wrapper bound to
 * this fragment, which getContext returns; onGetLayoutInflater builds a matching wrapper for
 * inflation. The framework's default ViewModel factory is wrapped so ViewModels resolve from the
 * component.
 */
package com.teltatix.app.home.cart.payment_method.delivery_address;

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

import app.di.entrypoints.PopupDeliveryAddressEntryPoint;

public abstract class Hilt_PopupDeliveryAddressFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public boolean contextFixDisabled;

  /**
   * volatile so that the unlocked read in componentManager never sees a partly built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * A guard for both onAttach overloads, set before the entry point is called.
   */
  public boolean injected = false;

  public final void ensureContextWrapper() {
    // Created on the first call only; the flag is captured at the same time and never updated.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final GeneratedComponentManager componentManager() {
    // Double-checked: after creation the lock is skipped, and the inner check stops concurrent
    // callers from each building a manager.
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
    // The flag stays false until ensureContextWrapper runs, so without a host context this returns
    // null.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Delegates to DefaultViewModelFactories with the framework default, which returns the factory
    // for this fragment's ViewModels.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    // Not final, so a subclass override must call super to keep the wrapper and the single
    // injection.
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((PopupDeliveryAddressEntryPoint) generatedComponent()).injectFragment(UnsafeCasts.<PopupDeliveryAddressFragment>unsafeCast(this));
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater see a context wrapper bound to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails when an earlier wrapper belongs to a different activity than the one now attaching.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((PopupDeliveryAddressEntryPoint) generatedComponent()).injectFragment(UnsafeCasts.<PopupDeliveryAddressFragment>unsafeCast(this));
    }
  }
}
