/*
 * Base for a coupon bottom sheet that, on attach, builds a context wrapper bound to this fragment
 * and then injects its dependencies once through CouponBottomSheetInjector. Each onAttach overload
 * runs ensureContextWrapper before injectMembers, so the wrapper exists before injection.
 * getContext returns the cached wrapper, and onGetLayoutInflater clones the inflater around a
 * fresh one.
 */
package com.teltatix.app.home.cart.payment_method.coupon;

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

import app.coupon.CouponBottomSheetInjector;

public abstract class Hilt_CouponBottomSheet extends ViewModelBottomSheetDialogFragment {
  public ContextWrapper contextWrapper4;

  public boolean contextFixDisabled4;

  /**
   * Set before the injector is called, so injection happens at most once per instance.
   */
  public boolean injected4 = false;

  public final void ensureContextWrapper() {
    // Created only once; the flag read alongside it decides how getContext behaves after detach.
    if (contextWrapper4 == null) {
      contextWrapper4 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled4 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void injectMembers() {
    if (!injected4) {
      injected4 = true;
      // The component is reached by casting this instance to GeneratedComponentManagerHolder and
      // then to the injector type.
      CouponBottomSheetInjector injector = (CouponBottomSheetInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent();
      injector.injectCouponBottomSheet(UnsafeCasts.<CouponBottomSheet>unsafeCast(this));
    }
  }

  @Override
  public final Context getContext() {
    // Returns null when there is no host context and the flag is false; otherwise it returns the
    // wrapper cached on the first attach.
    if (super.getContext() == null && !contextFixDisabled4) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper4;
  }

  @Override
  public void onAttach(Context context) {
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
    ContextWrapper wrapper = contextWrapper4;
    // Fails when a wrapper cached from an earlier attach belongs to a different activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectMembers();
  }
}
