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

/**
 * Action 0 expects a ServiceCenterActivity target; any other value expects an AccountFragment. A
 * mismatched target throws ClassCastException.
 */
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
                ServiceCenterActivity tgt = (ServiceCenterActivity) target;
                Intrinsics.checkNotNullParameter(tgt, "this$0");
                Intent i = new Intent("android.intent.action.VIEW", Uri.parse(tgt.getString(R.string.text_url_live_chat)));
                // If no app can handle the link, the click does nothing rather than throwing
                // ActivityNotFoundException.
                if (i.resolveActivity(tgt.getPackageManager()) != null) {
                    tgt.startActivity(i);
                }
                break;
            }
            default: {
                AccountFragment tgt = (AccountFragment) target;
                Intrinsics.checkNotNullParameter(tgt, "this$0");
                // requireContext throws if the fragment is not attached.
                Context ctx = tgt.requireContext();
                Intrinsics.checkNotNullExpressionValue(ctx, "requireContext()");
                String termsConditionsURL = tgt.getString(R.string.url_terms_n_conditions);
                Intrinsics.checkNotNullExpressionValue(termsConditionsURL, "getString(R.string.url_terms_n_conditions)");
                String termsConditions = tgt.getString(R.string.terms_conditions);
                Intrinsics.checkNotNullExpressionValue(termsConditions, "getString(R.string.terms_conditions)");
                // The link and the title are passed as extras under the keys webUrl and pageTitle.
                Intent i = new Intent(ctx, WebActivity.class);
                i.putExtra("webUrl", termsConditionsURL);
                i.putExtra("pageTitle", termsConditions);
                tgt.startActivity(i);
                break;
            }
        }
    }
}
