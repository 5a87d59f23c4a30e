/*
 * Click handler that sends every tap to the wrapped AccountFragment's openAppSettings, whatever
 * view was clicked.
 */
package app.home.account;

import android.view.View;

import com.teltatix.app.home.account.AccountFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AccountActionClickListener implements View.OnClickListener {

    public final AccountFragment fragment;

    public AccountActionClickListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Fails fast, with an exception naming this$0, when the stored fragment is null.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.openAppSettings();
    }
}
