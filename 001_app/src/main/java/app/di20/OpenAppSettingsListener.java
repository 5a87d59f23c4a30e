/*
 * On the positive button (-1), opens the system app-details settings page for the fragment's host
 * package; other buttons do nothing.
 */
package app.di20;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.teltatix.app.base.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

public final class OpenAppSettingsListener implements DialogInterface.OnClickListener {
    public final BaseFragment fragment;

    public OpenAppSettingsListener(BaseFragment baseFragment) {
        this.fragment = baseFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (i == -1) {
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            StringBuilder builder = new StringBuilder("package:");
            Context activity = fragment.getActivity();
            // The data URI has the form package:<name>; if the fragment has no activity, the null
            // name is appended as the text null.
            intent.setData(Uri.parse(builder.append(activity != null ? activity.getPackageName() : null).toString()));
            intent.addCategory("android.intent.category.DEFAULT");
            // These flags are FLAG_ACTIVITY_NO_HISTORY, FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS and
            // FLAG_ACTIVITY_NEW_TASK. The settings screen starts in a new task, stays out of
            // recents and is not kept once left.
            intent.addFlags(1073741824);
            intent.addFlags(8388608);
            intent.addFlags(268435456);
            fragment.startActivity(intent);
        }
    }
}
