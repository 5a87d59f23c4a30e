/*
 * Connects the referral code info bottom sheet to Hilt. When the fragment attaches, its host
 * context is wrapped through FragmentComponentManager and the component manager is created lazily.
 * The component is then cast to ReferralCodeInfoDialogEntryPoint, and inject is called at most
 * once per instance. getContext and onGetLayoutInflater both hand out wrapped contexts, so callers
 * and inflated views see the fragment's component context instead of the raw host. Either onAttach
 * overload can start injection, and the injected flag limits it to one run.
 */
package com.teltatix.app.auth.profile.data;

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

import app.injection.ReferralCodeInfoDialogEntryPoint;

public abstract class Hilt_ReferralCodeInfoDialog extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Null until injectIfNeeded first runs, then kept for good. The Activity onAttach compares the
   * activity behind this wrapper with the new host.
   */
  public ContextWrapper contextWrapper;
  
  /**
   * Read once, together with the wrapper. When true, getContext keeps returning the wrapper after
   * the fragment has lost its host context.
   */
  public boolean disableGetContextFix;
  
  /**
   * Volatile so that the unlocked first check in componentManager sees a fully built manager.
   */
  public volatile FragmentComponentManager fragmentComponentManager;
  
  public final Object componentManagerLock = new Object();
  
  /**
   * Set to true before the entry point runs, so later attaches to the same instance skip
   * injection.
   */
  public boolean injected = false;
  
  public final void injectIfNeeded() {
    if (this.contextWrapper == null) {
      // Uses super.getContext() rather than the overridden getContext, which would call back into
      // this method.
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    } 
  }
  
  public final GeneratedComponentManager componentManager() {
    if (this.fragmentComponentManager == null)
      synchronized (this.componentManagerLock) {
        if (this.fragmentComponentManager == null)
          this.fragmentComponentManager = new FragmentComponentManager(this); 
      }  
    return this.fragmentComponentManager;
  }
  
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
  
  public final Context getContext() {
    // Example: after detach, super.getContext() is null. With the fix enabled (flag false) this
    // returns null; with the flag true it returns the stored wrapper.
    if (super.getContext() == null && !this.disableGetContextFix)
      return null; 
    injectIfNeeded();
    return this.contextWrapper;
  }
  
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
  
  public final void onAttach(Context context) {
    super.onAttach(context);
    injectIfNeeded();
    if (!this.injected) {
      this.injected = true;
      ReferralCodeInfoDialogEntryPoint entryPoint = (ReferralCodeInfoDialogEntryPoint)generatedComponent();
      // The cast makes sure this is the concrete dialog before injecting.
      ReferralCodeInfoDialog dialog = (ReferralCodeInfoDialog)UnsafeCasts.unsafeCast(this);
      entryPoint.inject();
    } 
  }
  
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
  
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = this.contextWrapper;
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
    if (!this.injected) {
      this.injected = true;
      ReferralCodeInfoDialogEntryPoint entryPoint = (ReferralCodeInfoDialogEntryPoint)generatedComponent();
      // The cast makes sure this is the concrete dialog before injecting.
      ReferralCodeInfoDialog dialog = (ReferralCodeInfoDialog)UnsafeCasts.unsafeCast(this);
      entryPoint.inject();
    } 
  }
}
