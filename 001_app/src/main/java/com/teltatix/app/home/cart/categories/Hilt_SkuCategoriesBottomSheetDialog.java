/*
 * Base class for SkuCategoriesBottomSheetDialog that gives the sheet a component-bound context and
 * injects it once through SkuCategoriesEntryPoint.injectSkuCategoriesDialog. Each onAttach
 * overload first builds the wrapper, which also captures the context-fix flag, and then calls
 * injectMembers. The injected3 flag turns any second call into a no-op.
 */
package com.teltatix.app.home.cart.categories;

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

import app.ui.actions.SkuCategoriesEntryPoint;

/** Hilt implementation for {@link SkuCategoriesBottomSheetDialog}. */
public abstract class Hilt_SkuCategoriesBottomSheetDialog extends ViewModelBottomSheetDialogFragment {
  public ContextWrapper contextWrapper3;
  public boolean injected3 = false;
  public boolean getContextFixDisabled;

  public final void ensureContextWrapper() {
    if (contextWrapper3 == null) {
      contextWrapper3 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // When unattached this returns null, unless the fix is disabled; in that case it returns the
    // wrapper built at an earlier attach.
    if (super.getContext() == null && !getContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper3;
  }

  @Override
  public final void injectMembers() {
    // The flag is set before the inject call, so a re-entrant call during injection does not
    // inject twice.
    if (!injected3) {
      injected3 = true;
      ((SkuCategoriesEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
      .injectSkuCategoriesDialog((SkuCategoriesBottomSheetDialog) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectMembers();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Compares the activity behind any earlier wrapper with the new one; a mismatch fails the
    // state check.
    ContextWrapper wrapper = contextWrapper3;
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectMembers();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Clones the inflater onto a wrapper so views inflated for this sheet get the component-aware
    // context.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
