/*
 * Base class for a bottom-sheet dialog with an image that gives it Hilt injection. The fragment
 * component is resolved through a lazily created FragmentComponentManager. The host context is
 * wrapped once for getContext() and the inflater, and injectDialogWithImage runs on the first
 * attach only. Wrapper creation precedes injection in both attach callbacks.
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

import app.dialog.DialogWithImageEntryPoint;

public abstract class Hilt_DialogWithImage extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper componentContext;

  public boolean contextFixDisabled;

  public volatile FragmentComponentManager fragmentComponentManager;

  /**
   * Monitor used only by the double-checked creation in componentManager.
   */
  public final Object componentLock = new Object();

  /**
   * Set to true before the injector call, so a second attach callback, or a later reattach, does
   * not inject again.
   */
  public boolean injected = false;

  public final void initContextWrapper() {
    if (this.componentContext == null) {
      this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);

      // Stays at its default false until the wrapper is first built; getContext() reads it to
      // choose between null and the cached wrapper.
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
    // Delegates to the lazily created manager, so the first call here also creates it.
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
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is created from the newly attached host before injection, so getContext()
    // returns it from here on.
    this.initContextWrapper();
    if (!injected) {
      injected = true;
      // The component for this fragment is cast to the entry-point interface; a component that
      // does not implement it makes this cast throw ClassCastException.
      DialogWithImageEntryPoint injector = (DialogWithImageEntryPoint) this.generatedComponent();
      DialogWithImage image = UnsafeCasts.<DialogWithImage>unsafeCast(this);
      injector.injectDialogWithImage();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps the inflater returned by the superclass in a new clone; the wrapper cached
    // in componentContext is not used here.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this)
    );
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    // Null on a first attach; otherwise it is the wrapper from the earlier attach, and the
    // activity it was built around is compared with the new one.
    ContextWrapper wrapperActivity = componentContext;
    Preconditions.checkState(
        wrapperActivity == null
            || FragmentComponentManager.findActivity(wrapperActivity)
            == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");

    this.initContextWrapper();

    if (!injected) {
      injected = true;

      DialogWithImageEntryPoint injector = (DialogWithImageEntryPoint) this.generatedComponent();
      DialogWithImage image = UnsafeCasts.<DialogWithImage>unsafeCast(this);
      injector.injectDialogWithImage();
    }
  }
}
