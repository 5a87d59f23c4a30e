/*
 * One click listener class serves two screens: the action code chooses the branch, and the target
 * object holds the screen it acts on. Action 0, from a service center activity, opens the live
 * chat link in any app that can view it. Every other code, from an account fragment, opens the
 * terms and conditions page inside the in-app web screen. The target must match the action, since
 * each branch casts it and a mismatch throws ClassCastException.
 */
package app.ui.hilt;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.teltatix.app.R;
import com.teltatix.app.auth.changenumber.servicecenter.ServiceCenterActivity;
import com.teltatix.app.home.account.AccountFragment;
import com.teltatix.app.web.WebActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ChatOrTermsClickListener implements View.OnClickListener {

    public final int action;
    public final Object target;

    public ChatOrTermsClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                ServiceCenterActivity activity = (ServiceCenterActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(activity.getString(R.string.text_url_live_chat)));
                // resolveActivity returns null when no installed app can handle the view intent;
                // the click is then dropped silently instead of letting startActivity throw.
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(intent);
                }
                break;
            }
            default: {
                // Any action other than 0 lands here, not just 1.
                AccountFragment fragment = (AccountFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                String termsConditionsURL = fragment.getString(R.string.url_terms_n_conditions);
                Intrinsics.checkNotNullExpressionValue(termsConditionsURL, "getString(R.string.url_terms_n_conditions)");
                String termsConditions = fragment.getString(R.string.terms_conditions);
                Intrinsics.checkNotNullExpressionValue(termsConditions, "getString(R.string.terms_conditions)");
                Intent intent = new Intent(context, WebActivity.class);
                // The web screen receives the page URL and its title under the extra keys webUrl
                // and pageTitle.
                intent.putExtra("webUrl", termsConditionsURL);
                intent.putExtra("pageTitle", termsConditions);
                fragment.startActivity(intent);
                break;
            }
        }
    }
}
