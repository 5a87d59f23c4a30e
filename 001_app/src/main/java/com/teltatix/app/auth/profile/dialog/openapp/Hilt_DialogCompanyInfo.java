/*
 * Connects the company info bottom sheet to Hilt. When the fragment attaches,
 * FragmentComponentManager wraps the host context and the component manager is built on first
 * demand. The component is cast to CompanyInfoEntryPoint, and its inject runs once per instance.
 * The contexts returned by getContext and by the cloned layout inflater are Hilt wrappers around
 * the host. Both onAttach overloads share the injected flag, so whichever runs first does the
 * work.
 */
package com.teltatix.app.auth.profile.dialog.openapp;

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

import app.listeners.CompanyInfoEntryPoint;

public abstract class Hilt_DialogCompanyInfo extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;
  
  public boolean disableGetContextFix;
  
  public volatile FragmentComponentManager fragmentComponentManager;
  
  /**
   * Guards only the creation of the manager; reads made after it is set take no lock.
   */
  public final Object componentManagerLock = new Object();
  
  public boolean injected = false;
  
  public final void injectIfNeeded() {
    if (this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    } 
  }
  
  public final GeneratedComponentManager componentManager() {
    // Double-checked: the second null test inside the lock stops two threads from each building a
    // manager.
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
    if (super.getContext() == null && !this.disableGetContextFix)
      return null; 
    injectIfNeeded();
    return this.contextWrapper;
  }
  
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass's default factory in the one Hilt builds for this fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
  
  /**
   * This overload is not final here, so a subclass may override it. An override that skips
   * super.onAttach also skips wrapper creation and injection.
   */
  public void onAttach(Context context) {
    // super runs first so that super.getContext() is non-null when injectIfNeeded builds the
    // wrapper.
    super.onAttach(context);
    injectIfNeeded();
    if (!this.injected) {
      this.injected = true;
      CompanyInfoEntryPoint entryPoint = (CompanyInfoEntryPoint)generatedComponent();
      // The cast makes sure this is the concrete dialog before injecting.
      DialogCompanyInfo dialog = (DialogCompanyInfo)UnsafeCasts.unsafeCast(this);
      entryPoint.inject();
    } 
  }
  
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a context wrapper built from the inflater, so views inflated through it
    // resolve against this fragment's component.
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
      CompanyInfoEntryPoint entryPoint = (CompanyInfoEntryPoint)generatedComponent();
      // The cast makes sure this is the concrete dialog before injecting.
      DialogCompanyInfo dialog = (DialogCompanyInfo)UnsafeCasts.unsafeCast(this);
      entryPoint.inject();
    } 
  }
}
