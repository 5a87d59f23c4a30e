/*
 * Hooks this bottom sheet into Hilt. Attaching builds a fragment context wrapper over the
 * superclass's context and injects members once through SkuUnitSheetEntryPoint. getContext and
 * onGetLayoutInflater then hand out contexts tied to this fragment, and onAttach(Activity) fails
 * if the fragment is reattached to another activity.
 */
package com.teltatix.app.home.unit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.teltatix.app.base.ViewModelBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.home.unit.SkuUnitSheetEntryPoint;

public abstract class Hilt_SkuUnitBottomSheetDialog extends ViewModelBottomSheetDialogFragment {
  public ContextWrapper componentContext;

  public boolean contextFixDisabled;

  /**
   * Set before injection runs, so a repeat attach or an injection that throws never injects twice.
   * A subclass that overrides injectMembers leaves this flag untouched.
   */
  public boolean injected = false;

  public final void ensureContextWrapper() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read only when the wrapper is first built, so getContext can trust a true value to mean a
      // wrapper exists.
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void injectMembers() {
    if (!injected) {
      injected = true;
      ((SkuUnitSheetEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectSkuUnitSheet(UnsafeCasts.<SkuUnitBottomSheetDialog>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Example: before attach, the superclass context is null and this flag is false, so the method
    // returns null instead of wrapping null.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectMembers();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Reattaching to the same activity passes; a different activity fails before
    // ensureContextWrapper and injection run.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectMembers();
  }
}
