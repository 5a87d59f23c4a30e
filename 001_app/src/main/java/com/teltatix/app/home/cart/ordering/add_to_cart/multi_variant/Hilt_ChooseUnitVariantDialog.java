/*
 * Base for a bottom sheet dialog that, on attach, wraps its host context and injects the dialog's
 * dependencies once through ChooseUnitVariantDialogInjector. Each onAttach overload first builds
 * the wrapper through ensureContextWrapper and then calls injectMembers. getContext and
 * onGetLayoutInflater hand out wrappers bound to this fragment, so later lookups resolve against
 * it. The injector is taken from generatedComponent on this instance after casting it to
 * GeneratedComponentManagerHolder.
 */
package com.teltatix.app.home.cart.ordering.add_to_cart.multi_variant;

import app.cart.quantity.ChooseUnitVariantDialogInjector;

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

public abstract class Hilt_ChooseUnitVariantDialog extends ViewModelBottomSheetDialogFragment {
  public ContextWrapper contextWrapper2;

  public boolean contextFixDisabled2;

  /**
   * Set before the injector call, so if both onAttach overloads run, the dialog is injected only
   * once.
   */
  public boolean injected2 = false;

  public final void ensureContextWrapper() {
    // Built once per instance; later calls keep the first wrapper and flag even if
    // super.getContext changes.
    if (contextWrapper2 == null) {
      contextWrapper2 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled2 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void injectMembers() {
    if (!injected2) {
      injected2 = true;
      ChooseUnitVariantDialogInjector injector = (ChooseUnitVariantDialogInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent();
      injector.injectChooseUnitVariantDialog(UnsafeCasts.<ChooseUnitVariantDialog>unsafeCast(this));
    }
  }

  @Override
  public final Context getContext() {
    // The flag is false until the wrapper is built, so a detached fragment returns null; with the
    // flag set, the cached wrapper is returned even after detach.
    if (super.getContext() == null && !contextFixDisabled2) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper2;
  }

  @Override
  public void onAttach(Context context) {
    // Not final, so an override must call super or the wrapper and the injection are skipped.
    super.onAttach(context);
    ensureContextWrapper();
    injectMembers();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper2;
    // Fails when a wrapper from an earlier attach belongs to a different activity, because the
    // cached wrapper would then be stale.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectMembers();
  }
}
