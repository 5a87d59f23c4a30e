/*
 * Connects a view click to the account fragment's logout flow; the fragment's context is the only
 * gate, so a tap while no context exists does nothing.
 */
package app.home.account;

import android.content.Context;
import android.view.View;

import com.teltatix.app.home.account.AccountFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler that logs out through the fragment's lifecycleHelper, only while a context exists.
 */
public final class ContextActionClickListener implements View.OnClickListener {

    public final AccountFragment fragment;

    public ContextActionClickListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (fragment.getContext() != null) {
            // getContext is read a second time, and checkNotNull throws if that read is null
            // instead of passing null to doLogout.
            Context context = fragment.getContext();
            Intrinsics.checkNotNull(context);
            // The true flag goes to doLogout unchanged; what it means is decided by the helper.
            fragment.getLifecycleHelper().doLogout(context, true);
        }
    }
}
