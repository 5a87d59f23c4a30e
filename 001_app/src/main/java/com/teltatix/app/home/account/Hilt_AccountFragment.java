/*
 * Base class for AccountFragment that connects Hilt injection to the fragment lifecycle on top of
 * BaseFragment. On attach it builds a context wrapper tied to the fragment's component. It then
 * injects the fragment once through AccountFragmentInjector, taken from a lazily created
 * FragmentComponentManager. getContext and onGetLayoutInflater hand out that wrapper, so callers
 * and inflated views see the component-aware context.
 */
package com.teltatix.app.home.account;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.teltatix.app.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.home.account.AccountFragmentInjector;

import app.di20.BasePresenter;

/** Hilt implementation for {@link AccountFragment}. */
public abstract class Hilt_AccountFragment<P extends BasePresenter<?>> extends BaseFragment<P>
    implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;
  public boolean injected = false;
  /**
   * Volatile so the unlocked null check in componentManager sees a manager that another thread
   * published under the lock.
   */
  public volatile FragmentComponentManager fragmentComponentManager;
  public final Object componentManagerLock = new Object();
  public boolean getContextFixDisabled;

  /**
   * Does its work only once per instance: later calls keep the first wrapper and flag, even if the
   * fragment is attached again.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final GeneratedComponentManager componentManager() {
    // Double-checked: the lock is taken only while no manager exists, and the inner check stops
    // two racing callers from each creating one.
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
    // Before the first attach the flag is still false, so a detached fragment answers null instead
    // of building a wrapper around a null context.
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
    // When both onAttach overloads run for one attach, this flag keeps injection to a single pass.
    if (!injected) {
      injected = true;
      ((AccountFragmentInjector) generatedComponent()).inject((AccountFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A wrapper left from an earlier attach must belong to this same activity; attaching to a
    // different one fails here.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((AccountFragmentInjector) generatedComponent()).inject((AccountFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater onto a wrapper so views inflated by this fragment get the
    // component-aware context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
