/*
 * Base bottom-sheet fragment that, on attach, wraps its context in a fragment-bound wrapper and
 * injects itself as DraftOrderDialog once through DraftOrderDialogComponent. Both getContext and
 * the layout inflater hand out such a wrapper. As a result, code that asks the fragment for a
 * context or inflates its views sees the wrapper rather than the raw host context.
 */
package com.teltatix.app.home.dashboard.draft_order;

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

import app.home.draftorder.DraftOrderDialogComponent;

public abstract class Hilt_DraftOrderDialog extends ViewModelBottomSheetDialogFragment {
    public ContextWrapper contextWrapper6;
    public boolean fragmentGetContextFixDisabled2;
    public boolean injected7 = false;

    /**
     * Built only on the first call; the flag read here later decides whether getContext returns
     * null when the fragment has no host context.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper6 == null) {
            this.contextWrapper6 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.fragmentGetContextFixDisabled2 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void injectMembers() {
        // Both onAttach overloads call this, so the flag keeps injection to a single call per
        // instance.
        if (!this.injected7) {
            this.injected7 = true;
            ((DraftOrderDialogComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectDraftOrderDialog((DraftOrderDialog) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Context getContext() {
        // Before the first attach the flag is still false, so an unattached fragment gets null
        // here.
        if (super.getContext() == null && !this.fragmentGetContextFixDisabled2) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper6;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectMembers();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper6;
        // A wrapper left from an earlier attach must belong to this same activity; attaching to a
        // different one makes checkState throw IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectMembers();
    }
}
