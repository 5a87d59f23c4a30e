/*
 * Makes a bottom sheet dialog fragment take part in Hilt injection. The first attach wraps the
 * base context in a Hilt context wrapper, lazily creates one FragmentComponentManager, and asks
 * that component, cast to FragmentInjector, to inject this object as a
 * ViewModelBottomSheetDialogFragment. getContext, the layout inflater and the default ViewModel
 * factory all go through the same wrapper and component. The injected flag keeps injection to at
 * most once per instance, whichever attach path gets there first.
 */
package com.teltatix.app.base;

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

import app.di20.FragmentInjector;

public abstract class Hilt_ViewModelBottomSheetDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /** Cached Hilt context wrapping the base context of this fragment. */
  public ContextWrapper contextWrapper;

  /** Whether getContext() returns the wrapper even while the fragment is detached. */
  public boolean fragmentGetContextFixDisabled;

  /**
   * Volatile so that a manager built inside the lock in componentManager is fully visible to
   * threads that read it without locking.
   */
  public volatile FragmentComponentManager componentManagerInstance;

  public final Object componentManagerLock = new Object();

  /**
   * Shared by both onAttach overloads, which can both run for one attach, so that only the first
   * one to arrive injects.
   */
  public boolean injected = false;

  /**
   * Builds the wrapper only on first use and keeps it afterwards. That is why onAttach(Activity)
   * checks that the activity has not changed before reusing it.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * The flag is set before the injector call. The component comes from generatedComponent, which
   * creates the manager on its first call. The unchecked cast relies on this object being a
   * ViewModelBottomSheetDialogFragment.
   */
  public void injectMembers() {
    if (!injected) {
      injected = true;
      ((FragmentInjector) generatedComponent()).injectViewModelBottomSheet(UnsafeCasts.<ViewModelBottomSheetDialogFragment>unsafeCast(this));
    }
  }

  @Override
  public final GeneratedComponentManager componentManager() {
    // Double-checked locking: the outer check skips the lock once the manager exists, and the
    // inner check stops two racing threads from each building a manager.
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
  public Context getContext() {
    // Before the first attach the flag is still false, so a null base context returns null, as a
    // plain fragment would. Once the fix is read as disabled, the cached wrapper is returned even
    // when the base context is null.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the fragment's own default factory to Hilt's fragment factory as its delegate, so
    // ViewModels requested without an explicit factory go through Hilt.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectMembers();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a Hilt wrapper built around the inflater itself, so views inflated
    // for this fragment get that wrapper as their context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The first attach passes because no wrapper is cached yet. A later attach to a different
    // activity fails here rather than keep a wrapper tied to the old one.
    Preconditions.checkState(contextWrapper == null
          || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectMembers();
  }
}
