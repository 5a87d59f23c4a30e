/*
 * Ties this selfie guide fragment to Hilt. One FragmentComponentManager per instance is built
 * lazily under lock. Attaching wraps the superclass's context and injects members a single time
 * through TwoStepFotoSelfieKtpGuideComponent. Afterwards getContext, onGetLayoutInflater and the
 * view model factory all work through this fragment's component. All overrides are final, so
 * subclasses keep this attach-then-inject order.
 */
package com.teltatix.app.kyc_v2.guide.twoStep;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kyc.guide.TwoStepFotoSelfieKtpGuideComponent;

public abstract class Hilt_TwoStepFotoSelfieKtpGuideFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so the fast-path null check outside the lock never observes a half-constructed
   * manager.
   */
  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object lock = new Object();

  public ContextWrapper componentContext;

  public boolean contextFixDisabled;

  public boolean injected = false;

  @Override
  public final GeneratedComponentManager componentManager() {
    if (fragmentComponentManager == null) {
      synchronized (lock) {
        // Checked again while holding the lock, so concurrent first calls still yield a single
        // manager.
        if(fragmentComponentManager == null) {
          fragmentComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return fragmentComponentManager;
  }

  @Override
  public final Object generatedComponent() {
    // Shares the lazy creation with componentManager, so either method may be the one that builds
    // the manager.
    if (fragmentComponentManager == null) {
      synchronized (lock) {
        if(fragmentComponentManager == null) {
          fragmentComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return fragmentComponentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Example: with no attach yet, the superclass context is null and the flag is false, so null
    // comes back. After detach with the flag true, the wrapper from attach is returned.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed to DefaultViewModelFactories, whose result creates this
    // fragment's view models.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureContextWrapper() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Assigned only when the wrapper is built, so a true flag means the wrapper is already
      // there.
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      // Setting the flag before inject means neither a repeat attach nor a throwing injection
      // injects twice.
      injected = true;
      ((TwoStepFotoSelfieKtpGuideComponent) generatedComponent()).inject(UnsafeCasts.<TwoStepFotoSelfieKtpGuideFragment>unsafeCast(this));
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone's context is a wrapper bound to this fragment, so inflated views can reach its
    // component.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Passes on the first attach, when no wrapper exists; fails if the fragment is attached again
    // to a different activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((TwoStepFotoSelfieKtpGuideComponent) generatedComponent()).inject(UnsafeCasts.<TwoStepFotoSelfieKtpGuideFragment>unsafeCast(this));
    }
  }
}
