/*
 * Handles two clicks by kind. Kind 0 sends the typed phone number from the forgot-password screen
 * to its presenter to request an OTP. Any other kind opens the privacy policy in WebActivity from
 * the account fragment, passing a resource URL and title under the extras webUrl and pageTitle.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.teltatix.app.R;
import com.teltatix.app.auth.forgot.ForgotPasswordActivity;
import com.teltatix.app.home.account.AccountFragment;
import com.teltatix.app.web.WebActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ForgotPasswordClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public ForgotPasswordClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ForgotPasswordActivity activity = (ForgotPasswordActivity)this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ForgotPasswordPresenter presenter = activity.getPresenter();
                // With a null presenter the click does nothing, and no message is shown.
                if (presenter != null) {
                    AppCompatEditText inputPhoneNumber = (AppCompatEditText) activity.findCachedViewById(R.id.inputPhoneNumber);
                    Intrinsics.checkNotNullExpressionValue(inputPhoneNumber, "inputPhoneNumber");
                    // The field text is sent as is, with no trim or empty check, whereas the
                    // keyboard path in PhoneNumberEditorActionListener sends nothing for empty
                    // input.
                    presenter.requestOtp(inputPhoneNumber.getText().toString());
                }
                return;
            }
            default: {
                AccountFragment fragment = (AccountFragment)this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // requireContext throws IllegalStateException when the fragment is detached.
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                String url = fragment.getString(R.string.url_privacy_policy);
                Intrinsics.checkNotNullExpressionValue(url, "getString(R.string.url_privacy_policy)");
                String title = fragment.getString(R.string.privacy_policy);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.privacy_policy)");
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("webUrl", url);
                intent.putExtra("pageTitle", title);
                fragment.startActivity(intent);
            }
        }
    }
}
