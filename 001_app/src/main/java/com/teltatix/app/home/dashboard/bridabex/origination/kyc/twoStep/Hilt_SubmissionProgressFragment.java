/*
 * Hooks SubmissionProgressFragment into a Hilt fragment component. Unlike the other KYC fragments
 * here, it extends the androidx Fragment directly. A lazily built FragmentComponentManager,
 * guarded by componentLock, supplies the component. Attach wraps the host context and runs the
 * component's inject once, with the injected flag as the guard. getContext, onGetLayoutInflater
 * and getDefaultViewModelProviderFactory then serve the wrapper or Hilt's factory instead of the
 * raw host values.
 */
package com.teltatix.app.home.dashboard.bridabex.origination.kyc.twoStep;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kycinjection.KycMerchantModuleView;

public abstract class Hilt_SubmissionProgressFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * This is volatile so the unlocked first null check sees a completely constructed manager.
     * Together with componentLock, it makes creation happen once even under concurrent calls.
     */
    public volatile FragmentComponentManager fragmentComponentManager;
    public ContextWrapper componentContext;
    public boolean contextFixDisabled;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * The no-argument constructor leaves the fragment without a layout id.
     */
    public Hilt_SubmissionProgressFragment() {}

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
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

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.fragmentComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        // The component comes from the same single manager that componentManager returns, so both
        // paths share one component.
        return this.fragmentComponentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // This returns null whenever the host context is gone and the fix flag is false. The flag
        // stays false until initializeComponentContext first runs during attach.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is wrapped around the default one, so Hilt view models resolve
        // and anything else uses the default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The fix flag is read from the host context once, together with the first wrapper.
            // Neither value is refreshed on later attaches.
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The androidx onAttach(Context) forwards to onAttach(Activity) when an activity is the
        // host. The flag makes injection run at most once, whichever overload reaches it first.
        if (!this.injected) {
            this.injected = true;
            KycMerchantModuleView component = (KycMerchantModuleView) generatedComponent();
            SubmissionProgressFragment fragment = (SubmissionProgressFragment) UnsafeCasts.unsafeCast(this);
            component.inject();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a fragment-bound wrapper so that views inflated here see
        // this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * A layout resource id is passed to the androidx Fragment constructor, which inflates it as
     * the fragment's view.
     */
    public Hilt_SubmissionProgressFragment(int i) {
        super(i);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // If a wrapper already exists, its activity must be the one now attaching. Otherwise the
        // state check fails.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            KycMerchantModuleView component = (KycMerchantModuleView) generatedComponent();
            SubmissionProgressFragment fragment = (SubmissionProgressFragment) UnsafeCasts.unsafeCast(this);
            component.inject();
        }
    }
}
