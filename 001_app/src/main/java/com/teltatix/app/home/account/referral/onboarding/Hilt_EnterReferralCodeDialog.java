/*
 * Base class for EnterReferralCodeDialog that wraps its context for Hilt and injects the dialog's
 * members once. It does so through EnterReferralCodeDialogInjector, taken from the component that
 * this instance exposes as a GeneratedComponentManagerHolder. Both onAttach overloads build the
 * wrapper first and then call injectMembers, whose injected2 flag keeps injection to one pass per
 * instance.
 */
package com.teltatix.app.home.account.referral.onboarding;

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

import app.referral.ui.EnterReferralCodeDialogInjector;

/** Hilt implementation for {@link EnterReferralCodeDialog}. */
public abstract class Hilt_EnterReferralCodeDialog extends ViewModelBottomSheetDialogFragment {
  public ContextWrapper contextWrapper2;
  public boolean injected2 = false;
  public boolean getContextFixDisabled;

  public final void ensureContextWrapper() {
    if (contextWrapper2 == null) {
      contextWrapper2 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null while unattached unless the context fix is disabled. The flag is only set when
    // the wrapper is built, so before the first attach it is false.
    if (super.getContext() == null && !getContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper2;
  }

  @Override
  public final void injectMembers() {
    if (!injected2) {
      injected2 = true;
      ((EnterReferralCodeDialogInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((EnterReferralCodeDialog) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Not final, so a subclass that overrides it must call super, or the wrapper and injection steps
   * are skipped.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectMembers();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper2;
    // A wrapper left from an earlier attach must belong to this same activity; reattaching to
    // another activity fails here.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectMembers();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
