/*
 * Opens the location-permission detail screen from the account fragment when its view is tapped.
 */
package app.home.account;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.teltatix.app.home.account.AccountFragment;
import com.teltatix.app.home.permissions.LocationPermissionDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LocationPermissionClickListener implements View.OnClickListener {

    public final AccountFragment fragment;

    public LocationPermissionClickListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        // requireActivity throws IllegalStateException when the fragment has no activity, so this
        // handler expects an attached fragment.
        FragmentActivity requireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        Intent intent = new Intent(requireActivity, (Class<?>) LocationPermissionDetailActivity.class);
        // NEW_TASK together with CLEAR_TOP makes the launch clear any activities above an existing
        // detail screen in its task rather than piling another one on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        fragment.startActivity(intent);
    }
}
