/*
 * Connects this guide fragment to Hilt. A lazily built FragmentComponentManager supplies the
 * component, and onAttach wraps the context and injects members once through
 * FotoOnlineOrderEntryPoint. View models get their factory from DefaultViewModelFactories. The
 * manager is guarded by lock, so concurrent callers share one instance. Both onAttach overloads
 * run the same wrap-then-inject steps: whichever runs first does the work, and the other finds
 * both already done.
 */
package com.teltatix.app.kyc_v2.guide.bridabex.online_order;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.teltatix.app.stilib.base.BasicFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import guide2.FotoOnlineOrderEntryPoint;

public abstract class Hilt_FotoOnlineOrderGuideFragment extends BasicFragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so the unlocked null check in componentManager and generatedComponent sees a fully
   * built manager that another thread published.
   */
  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object lock = new Object();

  public ContextWrapper componentContext;

  public boolean contextFixDisabled;

  public boolean injected = false;

  @Override
  public final GeneratedComponentManager componentManager() {
    if (fragmentComponentManager == null) {
      synchronized (lock) {
        // Rechecked under the lock, so two threads that both saw null still create only one
        // manager.
        if(fragmentComponentManager == null) {
          fragmentComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return fragmentComponentManager;
  }

  @Override
  public final Object generatedComponent() {
    // This method and componentManager share the same lazy creation, so whichever is called first
    // builds the manager.
    if (fragmentComponentManager == null) {
      synchronized (lock) {
        if(fragmentComponentManager == null) {
          fragmentComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return fragmentComponentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Example: before attach, the superclass context is null and the flag is false, so this
    // returns null. After detach with the flag true, it returns the wrapper cached at attach.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the superclass factory to DefaultViewModelFactories, which builds this fragment's view
    // model factory on top of it.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureContextWrapper() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Set only when the wrapper is first created, so a true value implies a wrapper exists.
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      // Marked before injecting, so a second attach or a throwing injection never injects again.
      injected = true;
      ((FotoOnlineOrderEntryPoint) generatedComponent()).inject(UnsafeCasts.<FotoOnlineOrderGuideFragment>unsafeCast(this));
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this clone see a context wrapper bound to this fragment's component.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // The first attach has no wrapper and always passes; attaching again to another activity fails
    // here.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((FotoOnlineOrderEntryPoint) generatedComponent()).inject(UnsafeCasts.<FotoOnlineOrderGuideFragment>unsafeCast(this));
    }
  }
}
