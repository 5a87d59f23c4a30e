/*
 * Wires this fragment into Hilt through a FragmentComponentManager that is created lazily and
 * shared. Attaching wraps the superclass's context and injects members once through
 * TwoStepFotoKtpGuideComponent. getContext, onGetLayoutInflater and the view model factory then
 * route through this fragment's component. Every override is final, so subclasses cannot change
 * the attach order, the context handling or the injection.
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

import kyc.guide.TwoStepFotoKtpGuideComponent;

public abstract class Hilt_TwoStepFotoKtpGuideFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so threads reading it without the lock see either null or a fully constructed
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
        // The second check inside the lock stops two racing threads from each creating a manager.
        if(fragmentComponentManager == null) {
          fragmentComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return fragmentComponentManager;
  }

  @Override
  public final Object generatedComponent() {
    // Same lazy creation as componentManager; whichever runs first builds the manager.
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
    // Example: before attach, the superclass context is null and the flag is false, so null is
    // returned. Once attached with the flag true, a detached fragment still returns its cached
    // wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // DefaultViewModelFactories receives the superclass factory and returns the one used for this
    // fragment's view models.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureContextWrapper() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Only assigned alongside the wrapper, which getContext relies on when the superclass
      // context is null.
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      // Flag first, then inject: a repeated attach or a failed injection does not inject a second
      // time.
      injected = true;
      ((TwoStepFotoKtpGuideComponent) generatedComponent()).inject(UnsafeCasts.<TwoStepFotoKtpGuideFragment>unsafeCast(this));
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context wrapper that resolves this fragment's component.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // No wrapper on the first attach, so it passes. A later attach to a different activity fails
    // before injection.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((TwoStepFotoKtpGuideComponent) generatedComponent()).inject(UnsafeCasts.<TwoStepFotoKtpGuideFragment>unsafeCast(this));
    }
  }
}
