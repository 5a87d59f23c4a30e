/*
 * Handles two clicks on an AppCompatActivity host, chosen by the type code. Type 0 shares the
 * onboarding activity's referral code as plain text through the system chooser, and any other type
 * adds the admin-fee info dialog to the loan confirmation screen in a fragment transaction.
 */
package app.referral.ui;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.teltatix.app.home.account.referral.onboarding.ReferralCodeOnboardActivity;
import com.teltatix.app.stilib.ui.activity.transaction.loanconformation.BiayaAdminInfoDialog;
import com.teltatix.app.stilib.ui.activity.transaction.loanconformation.LoanConfirmationActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ShareOrAdminInfoClickListener implements View.OnClickListener {
    public final int type;
    public final AppCompatActivity host;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                final ReferralCodeOnboardActivity activity = (ReferralCodeOnboardActivity)this.host;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // An ACTION_SEND intent of type text/plain lets any app that accepts shared text
                // receive the message, and the chooser lets the user pick one.
                final Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.setType("text/plain");
                // The code is placed between asterisks in the message; a null code appears as the
                // word null.
                final String referralCode = activity.referralCode;
                final SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.length();
                builder.append("Yuk download SampleShop! Dapatkan pembiayaan juga insentif secara berkala. Masukkan kode referral ini saat pendaftaran: *"
                        + referralCode + "* \n\n");
                builder.append("Download sekarang: ");
                builder.append("https://sampleshop.example/referral");
                // The builder is copied into a SpannedString and flattened with toString, so
                // EXTRA_TEXT carries a plain String.
                intent.putExtra("android.intent.extra.TEXT", new SpannedString(builder).toString());
                activity.startActivity(Intent.createChooser(intent, null));
                break;
            }
            default: {
                final FragmentActivity host = (LoanConfirmationActivity)this.host;
                Intrinsics.checkNotNullParameter(host, "this$0");
                final BiayaAdminInfoDialog biayaAdminInfoDialog = new BiayaAdminInfoDialog();
                final FragmentManager supportFragmentManager = host.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                final FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                // The dialog is added as a fragment with no container and committed straight away,
                // the same as showing it under this tag.
                transaction.add(biayaAdminInfoDialog, "BiayaAdminInfoDialog");
                transaction.commit();
                break;
            }
        }
    }

    public ShareOrAdminInfoClickListener(AppCompatActivity host, int type) {
        this.type = type;
        this.host = host;
    }
}
