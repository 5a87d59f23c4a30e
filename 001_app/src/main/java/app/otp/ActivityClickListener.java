/*
 * One click listener serves two screens, and actionKind picks which. Kind 0 finishes
 * ChangeNumberOtpActivity. Any other kind opens WebActivity from ValteVanActivity with a rewards
 * URL and a page title as extras. The activity is cast to the screen that matches the kind, so
 * pairing a kind with the wrong activity throws ClassCastException on the click.
 */
package app.otp;

import android.content.Intent;
import android.view.View;

import com.teltatix.app.auth.changenumber.otp.ChangeNumberOtpActivity;
import com.teltatix.app.home.dashboard.awan_point.ValteVanActivity;
import com.teltatix.app.web.WebActivity;

import kotlin.jvm.internal.Intrinsics;
import app.di20.BaseViewModelActivity;

public final class ActivityClickListener implements android.view.View.OnClickListener {
    public final int actionKind;
    public final BaseViewModelActivity activity;

    public ActivityClickListener(final BaseViewModelActivity activity,final int kind) {
        this.actionKind = kind;
        this.activity = activity;
    }
    @Override
    public void onClick(final View view) {
        switch (actionKind) {
            case 0: {
                ChangeNumberOtpActivity
                    changeNumberOtpActivity = (ChangeNumberOtpActivity) activity;
                Intrinsics.checkNotNullParameter(changeNumberOtpActivity, "this$0");
                // This only closes the screen and starts nothing else.
                changeNumberOtpActivity.finish();
                return;
            }
            default: {
            // Every kind other than 0 lands in this branch, not just 1.
            ValteVanActivity
                valteVanActivity = (ValteVanActivity) activity;
                Intrinsics.checkNotNullParameter(valteVanActivity, "this$0");
                Intent intent = new Intent(valteVanActivity, WebActivity.class);
                intent.putExtra("webUrl", "https://www.app.example/rewards");
                intent.putExtra("pageTitle", "Cara mendapatkan Poin");
                valteVanActivity.startActivity(intent);
            }
        }
    }
}
