/*
 * Opens the tutorial page in WebActivity, taking the page URL and its title from string resources
 * and passing both as intent extras.
 */
package app.home.account;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.teltatix.app.R;
import com.teltatix.app.home.account.AccountFragment;
import com.teltatix.app.web.WebActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TutorialClickListener implements View.OnClickListener {

    public final AccountFragment fragment;

    public TutorialClickListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // requireContext throws when the fragment is detached, so the tap needs an attached
        // fragment, the same as in the location-permission handler.
        Context applicationContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "requireContext()");
        // Both strings are looked up at click time, so they follow the current locale and
        // configuration.
        String url = this.fragment.getString(R.string.url_tutorial);
        Intrinsics.checkNotNullExpressionValue(url, "getString(R.string.url_tutorial)");
        String title = this.fragment.getString(R.string.tutorial);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.tutorial)");

        Intent intent = new Intent(applicationContext, (Class<?>) WebActivity.class);
        // The values travel only as string extras under the keys webUrl and pageTitle, so the
        // reading side has to use these exact keys.
        intent.putExtra("webUrl", url);
        intent.putExtra("pageTitle", title);
        fragment.startActivity(intent);
    }
}
