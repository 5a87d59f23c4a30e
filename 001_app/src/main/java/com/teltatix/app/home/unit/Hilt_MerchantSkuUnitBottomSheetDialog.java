/*
 * Connects this bottom sheet to Hilt. On attach it builds a fragment context wrapper over the
 * superclass's context, then injects members once through MerchantSkuUnitSheetEntryPoint, which it
 * reaches through the component returned by generatedComponent(). After that, getContext and
 * onGetLayoutInflater hand out contexts tied to this fragment. The wrapper and the injected flag
 * are per-instance state that the shown code never resets.
 */
package com.teltatix.app.home.unit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.home.unit.MerchantSkuUnitSheetEntryPoint;

public abstract class Hilt_MerchantSkuUnitBottomSheetDialog extends SkuUnitBottomSheetDialog {
  /**
   * Built lazily by ensureMerchantContextWrapper and then reused. getContext returns it, and
   * onAttach(Activity) compares a new host activity against it.
   */
  public ContextWrapper merchantComponentContext;

  public boolean merchantContextFixDisabled;

  public boolean merchantInjected = false;

  private void ensureMerchantContextWrapper() {
    if (merchantComponentContext == null) {
      merchantComponentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Set only together with the wrapper, so a true value means the wrapper already exists.
      merchantContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void injectMembers() {
    // Any superclass call to injectMembers() dispatches here. The flag is set before injecting, so a
    // second attach or a throwing injection never injects again. The cast fails unless this
    // instance is a GeneratedComponentManagerHolder.
    if (!merchantInjected) {
      merchantInjected = true;
      ((MerchantSkuUnitSheetEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectMerchantSkuUnitSheet(UnsafeCasts.<MerchantSkuUnitBottomSheetDialog>unsafeCast(this));
    }
  }

  @Override
  public final Context getContext() {
    // Before the first attach, the superclass context is null and the flag is still false, so this
    // returns null and no wrapper is built over null. After detach, a true flag returns the
    // wrapper cached at attach.
    if (super.getContext() == null && !merchantContextFixDisabled) {
      return null;
    }
    ensureMerchantContextWrapper();
    return merchantComponentContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureMerchantContextWrapper();
    injectMembers();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning over a fragment-scoped wrapper lets views inflated here resolve this fragment's
    // component.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = merchantComponentContext;
    // The first attach, with no wrapper yet, always passes. A later attach to a different activity
    // fails here, before injection.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureMerchantContextWrapper();
    injectMembers();
  }
}
